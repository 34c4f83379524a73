package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

/**
 * Profile from user/obtain_info. Every field may be missing for a user who never edited it.
 */
@Serializable
data class ObtainUserInfoResponseData(
    val name: String? = null,
    val introduction: String? = null,
    val avatar: ByteArray? = null, // the bytes user/edit_info stored
)
