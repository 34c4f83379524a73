package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of user/send_code: the number the verification code goes to.
 */
@Serializable
data class MobileSendCodeRequest(
    val mobile: String,
)
