package com.velrinex.backend.entity

import kotlinx.serialization.Serializable

/**
 * Envelope of every backend answer. message is meant for the user (callers toast it); data is
 * absent or null on failure and for endpoints that answer with Unit.
 */
@Serializable
data class MobileResponse<T>(
    val success: Boolean,
    val message: String,
    val data: T? = null,
)
