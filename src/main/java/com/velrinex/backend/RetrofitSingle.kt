package com.velrinex.backend

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The one Retrofit client shared by UserApi and StatisticsApi. Bodies go out and come back as
 * JSON through kotlinx-serialization; keys the entities do not declare are skipped.
 *
 * The base URL is the system property cutpic.backend.url, read once when this object is first
 * used, so set it before the first ContrastBackend or ContrastStatistics call. It must end
 * with "/", because the API paths are relative.
 */
object RetrofitSingle {
    private val json = Json { ignoreUnknownKeys = true }

    val client: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("cutpic.backend.url", "http://127.0.0.1:8787/"))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(json.asConverterFactory(MediaType.get("application/json")))
        .build()
}
