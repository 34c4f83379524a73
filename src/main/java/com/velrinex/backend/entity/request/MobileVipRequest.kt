package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of obtain/vip.
 */
@Serializable
data class MobileVipRequest(
    val appId: String,
    val uniquelyId: String,
)
