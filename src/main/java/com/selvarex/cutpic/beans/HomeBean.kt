/*
 * Holds an integer image that stays fixed, with a title and content that can be changed.
 */
package com.selvarex.cutpic.beans

data class HomeBean(val img: Int,
                    var title: String,
                    var content:String
)
