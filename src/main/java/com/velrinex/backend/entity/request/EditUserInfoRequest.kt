package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of user/edit_info. avatar is the picture file's bytes (empty for no new picture); JSON
 * carries it as an array of signed byte numbers.
 */
@Serializable
data class EditUserInfoRequest(
    val token: String,
    val name: String,
    val avatar: ByteArray,
    val introduction: String,
)
