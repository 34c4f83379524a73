package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

/**
 * mobile api 功能权限接口返回数据
 */
@Serializable
data class MobileFunctionPermitResponseData(
    val havingMobile: Boolean, // 是否启用手机端功能
    val permitCount: Int // 功能权限
)
