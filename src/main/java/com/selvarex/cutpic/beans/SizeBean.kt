/*
 * Data class pairing two strings with an Int width, height and a Boolean check flag.
 */
package com.selvarex.cutpic.beans

data class SizeBean(
    var title: String,
    var content: String,
    var width: Int,
    var height: Int,
    var check: Boolean
)
