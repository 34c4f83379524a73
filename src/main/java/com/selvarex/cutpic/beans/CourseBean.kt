/*
 * Holds one course entry as an integer image, with name, content, time and number all kept as
 * strings.
 */
package com.selvarex.cutpic.beans

data class CourseBean(
    val img: Int,
    var name:String,
    var content:String,
    var time:String,
    var number:String
)
