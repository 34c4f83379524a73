package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of obtain/config. market is the manifest market number, appVersion the versionCode.
 */
@Serializable
data class AppConfigRequest(
    val appId: String,
    val market: Int,
    val appVersion: Int,
)
