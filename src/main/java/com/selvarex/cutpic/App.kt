/*
 * Sets up process-wide state when the app starts: onCreate stores the application in the static
 * instans, turns on bordered LogUtils output and configures the OkGo HTTP client once.
 * getResources resets any non-default font scale on every call, and onConfigurationChanged reads
 * resources so that reset runs before the superclass handles the change.
 */
package com.selvarex.cutpic

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.apkfuns.logutils.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.cookie.store.PersistentCookieStore

class App : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        instans = applicationContext as App
        LogUtils.getLogConfig()
            .configAllowLog(true) //是否输出日志
            .configShowBorders(true) //是否排版显示
        initOkgo()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) //非默认值
            // Read only for the side effect of getResources below, which undoes the new font
            // scale.
            resources
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.configuration.fontScale != 1f) { //非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            // setToDefaults clears every field, so the whole configuration is replaced, not just
            // fontScale; a fontScale of 1.3 comes back as 1.0.
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    private fun initOkgo() {
        //初始化参数
        OkGo.init(this)
        // A failure in any setter is only printed, and the settings after it in the chain are then
        // not applied.
        try {
            OkGo.getInstance()
                .setConnectTimeout(60000) //全局的连接超时时间
                .setReadTimeOut(60000) //全局的读取超时时间
                .setWriteTimeOut(60000) //全局的写入超时时间
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE) //全局的缓存模式
                .setCacheTime(-1) //设置缓存的超时时间，单位ms，-1永不过期
                .setRetryCount(1) //全局的重试次数
                .setCookieStore(PersistentCookieStore()) //使用sp保持cookie，如果cookie不过期，则一直有效
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        var instans: App? = null
        var accessToken: String? = null
    }
}
