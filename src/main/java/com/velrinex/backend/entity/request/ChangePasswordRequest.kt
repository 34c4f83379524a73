package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of user/change_password; code is the one user/send_code sent to mobile.
 */
@Serializable
data class ChangePasswordRequest(
    val appId: String,
    val mobile: String,
    val code: String,
    val password: String,
)
