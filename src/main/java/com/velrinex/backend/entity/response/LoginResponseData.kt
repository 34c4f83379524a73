/*
 * Serializable response payload that carries a single token string, encoded with
 * kotlinx.serialization.
 */
package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponseData(
    val token: String
)
