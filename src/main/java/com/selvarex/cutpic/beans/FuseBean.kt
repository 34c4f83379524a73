/*
 * Holds a read-only result of an integer code, string data, a Long time and a msg typed Any, so
 * msg must be cast before use.
 */
package com.selvarex.cutpic.beans

data class FuseBean(
    val code: Int,
    val data: String,
    val msg: Any,
    val time: Long
)
