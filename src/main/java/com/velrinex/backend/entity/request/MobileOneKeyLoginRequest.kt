package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of one_key_login; accessToken comes from the carrier's one-tap login SDK.
 */
@Serializable
data class MobileOneKeyLoginRequest(
    val appId: String,
    val uniquelyId: String,
    val accessToken: String,
)
