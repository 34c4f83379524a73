package com.velrinex.backend

import com.velrinex.backend.entity.statistics.request.ActionType
import com.velrinex.backend.entity.statistics.request.MobileActionRequest

/**
 * Sends one user action to the statistics endpoint under the id that ContrastStatistics.activate
 * stored; before activate has run that id is still "". Network and HTTP errors are thrown to the
 * caller (ContrastStatistics.action logs them through its handler).
 */
suspend fun reportAction(actionType: ActionType, desc: String) {
    ContrastStatistics.statisticsApi.action(
        MobileActionRequest(ContrastStatistics.uniquelyId, actionType, desc)
    )
}
