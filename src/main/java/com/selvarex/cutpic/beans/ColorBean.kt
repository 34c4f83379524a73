/*
 * Pairs an integer color with a check flag; both can be changed after construction.
 */
package com.selvarex.cutpic.beans

data class ColorBean(var color:Int,var check:Boolean)
