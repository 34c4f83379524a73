/*
 * Holds one box's top, left, width, height and score, all as Doubles.
 */
package com.selvarex.cutpic.beans

data class PersonInfo(
    var height: Double,
    var left: Double,
    var score: Double,
    var top: Double,
    var width: Double
)
