package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of user/bind: binds mobile to the device id, proven by the code sent to it.
 */
@Serializable
data class BindMobileRequest(
    val uniquelyId: String,
    val mobile: String,
    val code: String,
)
