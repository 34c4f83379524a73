package com.selvarex.cutpic.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import com.selvarex.cutpic.R
import com.selvarex.cutpic.net.Api

/**
 * 播放网页
 */
class WebViewActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.act_web_layout
    }

    /**
     * No Api is created here, since the page is read from local assets.
     */
    override fun onApiCreate(): Api? {
        return null
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {

        findViewById<ImageView>(R.id.backClick).setOnClickListener {
            finish()
        }
        // A bare asset name such as "privacy" loads privacy.html; a missing extra becomes the text
        // "null" in the path.
        val url = intent.getStringExtra("url")
        val webSettings: WebSettings = findViewById<WebView>(R.id.week).settings
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true // 打开js
        webSettings.setSupportZoom(true)
        // Keeps page text at its designed size whatever the system font scale is.
        webSettings.textZoom = 100
        findViewById<WebView>(R.id.week).background.setAlpha(0) // 设置背景色
        webSettings.builtInZoomControls = false //设置内置的缩放控件
        webSettings.displayZoomControls = false //隐藏原生的缩放控件
        // Together with loadWithOverviewMode, fits the page's width to the screen.
        webSettings.useWideViewPort = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        //加载html文件
        findViewById<WebView>(R.id.week).loadUrl("file:///android_asset/${url}.html")
    }


    companion object {
        /**
         * url is the asset file name without the ".html" suffix.
         */
        fun startActivity(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
