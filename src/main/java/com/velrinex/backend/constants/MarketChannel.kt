package com.velrinex.backend.constants

import kotlinx.serialization.Serializable

/**
 * Store the app was installed from. code is the number in the manifest's "market" meta-data; the
 * entry name is what goes over the wire.
 */
@Serializable
enum class MarketChannel(val code: Int) {
    OTHER(0),
    HUAWEI(1),
    XIAOMI(2),
    OPPO(3),
    VIVO(4),
    TENCENT(5),
    HONOR(6),
}

/**
 * Maps a manifest market number to its channel; an unknown number gives OTHER.
 */
fun Int.obtainMarketChannel(): MarketChannel =
    MarketChannel.entries.firstOrNull { it.code == this } ?: MarketChannel.OTHER
