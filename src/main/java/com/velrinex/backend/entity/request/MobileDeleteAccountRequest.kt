package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of user/delete_account.
 */
@Serializable
data class MobileDeleteAccountRequest(
    val appId: String,
    val blueId: String,
)
