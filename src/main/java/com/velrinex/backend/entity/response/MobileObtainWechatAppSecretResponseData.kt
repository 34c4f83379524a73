package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

/**
 * Answer of user/obtain_app_secret: the WeChat app id and secret for this appId.
 */
@Serializable
data class MobileObtainWechatAppSecretResponseData(
    val appId: String,
    val appSecret: String,
)
