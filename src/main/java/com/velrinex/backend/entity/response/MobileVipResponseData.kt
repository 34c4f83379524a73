package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

/**
 * The JSON key is isVip.
 */
@Serializable
data class MobileVipResponseData(
    val isVip: Boolean,
)
