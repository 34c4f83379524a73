/*
 * Immutable data class grouping an Int code, a DataBean payload, an untyped msg and a Long time.
 */
package com.selvarex.cutpic.beans

data class CertificateBean(
    val code: Int,
    val data: DataBean,
    val msg: Any,
    val time: Long
)
