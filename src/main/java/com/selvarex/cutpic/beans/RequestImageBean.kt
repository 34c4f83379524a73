/*
 * Wraps a reply: an integer code, a Datas payload, an untyped msg and a Long time.
 */
package com.selvarex.cutpic.beans

data class RequestImageBean(
    val code: Int,
    val data: Datas,
    val msg: Any,
    val time: Long
)
