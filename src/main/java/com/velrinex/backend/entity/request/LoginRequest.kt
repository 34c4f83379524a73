package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of login; same fields as MobileRegisterRequest.
 */
@Serializable
data class LoginRequest(
    val appId: String,
    val mobile: String,
    val password: String,
    val blueId: String,
)
