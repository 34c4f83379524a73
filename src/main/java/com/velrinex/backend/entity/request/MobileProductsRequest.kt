package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of obtain/products.
 */
@Serializable
data class MobileProductsRequest(
    val appId: String,
)
