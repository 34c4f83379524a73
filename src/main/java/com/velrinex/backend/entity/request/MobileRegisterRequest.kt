package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of register. blueId identifies the device (MathUtils.getBlueId).
 */
@Serializable
data class MobileRegisterRequest(
    val appId: String,
    val mobile: String,
    val password: String,
    val blueId: String,
)
