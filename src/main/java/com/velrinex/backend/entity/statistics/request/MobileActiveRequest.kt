package com.velrinex.backend.entity.statistics.request

import com.velrinex.backend.constants.MarketChannel
import kotlinx.serialization.Serializable

/**
 * Body of statistics/active; marketChannel is sent as its entry name, e.g. "HUAWEI".
 */
@Serializable
data class MobileActiveRequest(
    val appId: String,
    val uniquelyId: String,
    val marketChannel: MarketChannel,
)
