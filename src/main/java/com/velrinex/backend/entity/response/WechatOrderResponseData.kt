package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

/**
 * Fields of the WeChat PayReq, all strings because PayReq's fields are strings.
 */
@Serializable
data class WechatOrderResponseData(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val nonceStr: String,
    val timestamp: String,
    val sign: String,
)
