package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

/**
 * Switches from obtain/config, stored by ContrastBackend under the PreferencesKeys of the same
 * names.
 */
@Serializable
data class AppConfigResponseData(
    val paySwitch: Boolean, // 是否开启支付
    val scoreSwitch: Boolean, // 是否开启评分
    val adSwitch: Boolean, // 是否开启广告
    val trialTimes: Int, // 免费试用次数
)
