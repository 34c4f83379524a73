/*
 * Three read-only Strings nested in CertificateBean as its data field; idPhotoCount is stored as
 * text, not a number.
 */
package com.selvarex.cutpic.beans

data class DataBean(
    val idPhotoCount: String,
    val idPhotoImage: String,
    val printLayoutImage: String
)
