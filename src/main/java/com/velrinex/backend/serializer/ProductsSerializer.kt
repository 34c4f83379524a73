/*
 * Stores the product list for a DataStore as a protobuf-encoded list, with an empty list as the
 * value when nothing has been stored yet.
 */
package com.velrinex.backend.serializer

import androidx.datastore.core.Serializer
import com.velrinex.backend.entity.response.MobileProductsResponseData
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.protobuf.ProtoBuf

object ProductsSerializer : Serializer<List<MobileProductsResponseData.Product>> {
    override val defaultValue: List<MobileProductsResponseData.Product> = listOf()

    override suspend fun readFrom(input: InputStream): List<MobileProductsResponseData.Product> {
        // Reads the whole stream into memory and decodes it with the same list serializer that
        // writeTo uses, so the two must stay in step.
        return ProtoBuf.decodeFromByteArray(ListSerializer(MobileProductsResponseData.Product.serializer()), input.readBytes())
    }

    override suspend fun writeTo(t: List<MobileProductsResponseData.Product>, output: OutputStream) {
        // Any exception from encoding or writing is passed on to DataStore, which then keeps the
        // old file.
        runCatching {
            output.write(ProtoBuf.encodeToByteArray(ListSerializer(MobileProductsResponseData.Product.serializer()), t))
        }.getOrThrow()
    }
}
