package com.velrinex.backend.entity.statistics.request

import kotlinx.serialization.Serializable

/**
 * Body of statistics/action, built by reportAction.
 */
@Serializable
data class MobileActionRequest(
    val uniquelyId: String,
    val actionType: ActionType,
    val desc: String,
)
