package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

/**
 * sign is the whole signed order string that PayTask.payV2 takes.
 */
@Serializable
data class AliPayOrderResponseData(
    val sign: String,
)
