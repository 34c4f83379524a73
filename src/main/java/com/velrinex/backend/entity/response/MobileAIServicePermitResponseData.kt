/*
 * Serializable response payload that pairs an on/off flag with a secret string and a target
 * string.
 */
package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class MobileAIServicePermitResponseData(
    val switch: Boolean, // 是否开启接口获取
    val secret: String, // 密钥
    val target: String // 接口地址
)
