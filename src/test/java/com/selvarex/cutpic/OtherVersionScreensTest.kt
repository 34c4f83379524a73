package com.selvarex.cutpic

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.selvarex.cutpic.activitys.SelectActivity
import com.selvarex.cutpic.activitys.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest {

    @Test
    fun selectScreenOpens() {
        val activity = Robolectric.buildActivity(SelectActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun webViewLoadsTheAssetPageItIsGiven() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java).putExtra("url", "privacy")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("file:///android_asset/privacy.html", shadowOf(activity.findViewById<WebView>(R.id.week)).lastLoadedUrl)
    }
}
