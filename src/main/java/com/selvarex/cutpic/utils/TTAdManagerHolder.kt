package com.selvarex.cutpic.utils

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.selvarex.cutpic.cons.Constants

/**
 * Initialises the ad SDK once per process, with the app id from Constants.APPID. Safe to call from
 * any thread and any number of times.
 */
object TTAdManagerHolder {
    @Volatile
    private var initialized = false

    fun init(context: Context) {
        if (initialized) return
        synchronized(this) {
            if (!initialized) {
                TTAdSdk.init(
                    context.applicationContext,
                    TTAdConfig.Builder().appId(Constants.APPID).build()
                )
                initialized = true
            }
        }
    }
}
