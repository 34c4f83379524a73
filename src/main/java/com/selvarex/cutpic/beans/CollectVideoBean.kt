/*
 * Holds a collected video's Int image value plus a mutable title and content text.
 */
package com.selvarex.cutpic.beans

data class CollectVideoBean(val img:Int,var title:String,var content:String) {
}
