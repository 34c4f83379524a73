package com.velrinex.backend.entity.statistics.request

import kotlinx.serialization.Serializable

/**
 * Kind of user action reported by ContrastStatistics.action; sent as the entry name.
 */
@Serializable
enum class ActionType {
    CLICK,
    SAVE,
    SHARE,
    PAY,
    LOGIN,
}
