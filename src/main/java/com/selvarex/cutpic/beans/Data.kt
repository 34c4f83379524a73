/*
 * Data class wrapping one mutable String, imageBase64, which can be reassigned after construction.
 */
package com.selvarex.cutpic.beans

data class Data(
    var imageBase64: String
)
