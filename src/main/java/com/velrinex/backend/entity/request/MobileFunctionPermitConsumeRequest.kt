/*
 * Serializable request body asking to consume consumeCount permits for one app and uniquelyId.
 */
package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class MobileFunctionPermitConsumeRequest(
    val appId: String,
    val uniquelyId: String,
    val consumeCount: Int,
)
