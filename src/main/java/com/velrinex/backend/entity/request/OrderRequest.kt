package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/**
 * Body of pay/alipay and pay/wechat; productId is the product being bought.
 */
@Serializable
data class OrderRequest(
    val appId: String,
    val market: Int,
    val uniquelyId: String,
    val productId: Int,
)
