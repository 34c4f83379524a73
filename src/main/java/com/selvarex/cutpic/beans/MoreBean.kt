/*
 * Groups an integer image, a title, content text and a url into one mutable record.
 */
package com.selvarex.cutpic.beans

data class MoreBean(
    var img: Int,
    var title: String,
    var content: String,
    var url: String
)
