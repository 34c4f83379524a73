/*
 * Holds an image URL string and a status string, and neither can be changed.
 */
package com.selvarex.cutpic.beans

data class Datas(
    val imageUrl: String,
    val status: String
)
