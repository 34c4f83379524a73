package com.selvarex.cutpic.beans

/**
 * Body of the style transfer call: the content picture first, then the style picture, both Base64.
 */
data class JsonBean(
    var imageBase64: String,
    var styleBase64: String
)
