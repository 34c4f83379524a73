package com.velrinex.backend.api

import com.velrinex.backend.entity.MobileResponse
import com.velrinex.backend.entity.statistics.request.MobileActionRequest
import com.velrinex.backend.entity.statistics.request.MobileActiveRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for usage statistics, on the same base URL as UserApi. Neither answer carries
 * data; callers ignore the result.
 */
internal interface StatisticsApi {

    /**
     * Sent every two minutes by ContrastStatistics.activate while the app runs.
     */
    @POST("statistics/active")
    suspend fun active(@Body request: MobileActiveRequest): MobileResponse<Unit>

    @POST("statistics/action")
    suspend fun action(@Body request: MobileActionRequest): MobileResponse<Unit>
}
