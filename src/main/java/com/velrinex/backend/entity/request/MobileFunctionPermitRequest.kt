package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of obtain/permit.
 */
@Serializable
data class MobileFunctionPermitRequest(
    val appId: String,
    val uniquelyId: String,
)
