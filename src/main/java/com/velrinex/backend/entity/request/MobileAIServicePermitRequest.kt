package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of obtain/ai_service_permit.
 */
@Serializable
data class MobileAIServicePermitRequest(
    val appId: String,
    val market: Int,
    val appVersion: Int,
    val uniquelyId: String,
)
