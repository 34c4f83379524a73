package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of user/obtain_info; token is the one login or register answered.
 */
@Serializable
data class ObtainUserInfoRequest(
    val token: String,
)
