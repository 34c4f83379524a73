package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of user/wechat_login; wechatCode is the code the WeChat SDK's auth answer carries.
 */
@Serializable
data class MobileWechatLoginRequest(
    val appId: String,
    val uniquelyId: String,
    val wechatCode: String,
)
