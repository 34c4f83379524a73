/*
 * Holds a collected article's Int image value plus a mutable title and content text.
 */
package com.selvarex.cutpic.beans

data class CollectArticleBean(val img:Int,var title:String,var content:String) {
}
