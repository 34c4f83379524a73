package com.velrinex.backend.constants

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.velrinex.backend.entity.response.MobileProductsResponseData
import com.velrinex.backend.serializer.ProductsSerializer

/**
 * One instance per process (the delegate caches it), stored in files/datastore/products.pb.
 */
private val Context.productsStore by dataStore("products.pb", ProductsSerializer)

/**
 * Cached product list from obtain/products; empty until the first answer is stored.
 */
fun Context.getProductsDataStore(): DataStore<List<MobileProductsResponseData.Product>> =
    productsStore
