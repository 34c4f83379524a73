/*
 * Data class whose img Int is fixed at construction, while name, number and id stay mutable.
 */
package com.selvarex.cutpic.beans

data class ToDayBean(val img:Int,var name:String,var number:String,var id:String)
