package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of user/obtain_app_secret.
 */
@Serializable
data class MobileObtainWechatAppSecretRequest(
    val appId: String,
)
