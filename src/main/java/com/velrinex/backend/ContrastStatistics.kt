/*
 * Sends usage statistics to the backend. activate stores the app, device and channel identifiers,
 * then posts an active report through statisticsApi every two minutes. action starts a single
 * action report in the background on an IO-dispatched scope.
 */
package com.velrinex.backend

import android.util.Log

import com.velrinex.backend.api.StatisticsApi
import com.velrinex.backend.constants.MarketChannel
import com.velrinex.backend.entity.statistics.request.ActionType
import com.velrinex.backend.entity.statistics.request.MobileActiveRequest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object ContrastStatistics : CoroutineScope {
    /**
     * Uncaught exceptions from coroutines started with launch on this scope end up here and are
     * only logged, so a failed report does not crash the app.
     */
    private val handler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("error:", exception.stackTraceToString())
        }

    }
    /**
     * This context is built anew on every read and holds no Job, so coroutines launched here share
     * no parent and cannot be cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + handler
    internal val statisticsApi: StatisticsApi = RetrofitSingle.client.create(StatisticsApi::class.java)
    private var appId = ""
    internal var uniquelyId = ""
    private var marketChannel: MarketChannel = MarketChannel.HUAWEI


    /**
     * This call never returns normally, so the caller must run it in a coroutine it can leave
     * suspended. An exception thrown by active is not caught here; it leaves activate and ends the
     * loop.
     */
    suspend fun activate(appId: String, uniquelyId: String, marketChannel: MarketChannel) {
        this.appId = appId
        this.uniquelyId = uniquelyId
        this.marketChannel = marketChannel
        // Reports the active state every two minutes
        while (true) {
            if (isActive) {
                val request = MobileActiveRequest(appId, uniquelyId, marketChannel)
                statisticsApi.active(request)
            }
            // delay is a cancellation point, so cancelling the caller's coroutine stops the loop
            // here.
            delay(2.minutes)
        }
    }

    fun action(
        actionType: ActionType,
        desc: String
    ) {
        // Each call starts its own coroutine and returns at once, so reports from several calls
        // may finish in any order.
        launch {
            reportAction(actionType, desc)
        }
    }
}
