/*
 * Holds an integer image that stays fixed after construction and a name that can be changed.
 */
package com.selvarex.cutpic.beans

data class MineBean(
    val img: Int,
    var name:String
)
