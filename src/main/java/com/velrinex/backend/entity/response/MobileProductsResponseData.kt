package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

/**
 * Answer of obtain/products. ContrastBackend caches products in the products DataStore, which
 * stores Product with ProtoBuf, so Product must stay serializable.
 */
@Serializable
data class MobileProductsResponseData(
    val products: List<Product> = emptyList(),
) {
    @Serializable
    data class Product(
        val id: Int, // the productId an order names
        val name: String,
        val price: Double, // 元
        val count: Int, // 购买后获得的次数或天数
    )
}
