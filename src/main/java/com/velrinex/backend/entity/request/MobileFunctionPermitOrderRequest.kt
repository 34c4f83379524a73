/*
 * Serializable request body ordering permitCount permits of one productId for an app, market and
 * uniquelyId.
 */
package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class MobileFunctionPermitOrderRequest(
    val appId: String,
    val market: Int,
    val uniquelyId: String,
    val productId: Int,
    val permitCount: Int,
)
