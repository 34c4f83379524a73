/*
 * Checks SplashActivity's consent dialog. Declining shows a toast, finishes the screen and stores
 * "0" under one/one_key. Accepting stores "1", reads config from TestServer and opens
 * GuidanceActivity, both with the server running and with it stopped. Work after acceptance runs
 * off the main thread, so the accept tests poll with TestServer.waitFor, which idles the main
 * looper between checks.
 */
package com.selvarex.cutpic

import android.widget.TextView
import com.selvarex.cutpic.activitys.GuidanceActivity
import com.selvarex.cutpic.activitys.SplashActivity
import com.selvarex.lib_base.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun declineToastsAndFinishes() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog is shown during setup, so it is the latest dialog before any click.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.no_click).performClick()
        assertEquals("您不同意用户协议与隐私政策，主体功能无法使用", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertEquals("0", SPUtil.getString(activity, "one", "one_key"))
    }

    @Test
    fun acceptStoresConsentReadsConfigAndOpensGuideOnFirstRun() {
        TestServer.start()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ok_click).performClick()
        assertEquals("1", SPUtil.getString(activity, "one", "one_key"))
        val app = shadowOf(activity)
        var next: android.content.Intent? = null
        // Polled because the start comes from a background thread; nextStartedActivity consumes
        // the intent, so it is kept in next.
        TestServer.waitFor { next = app.nextStartedActivity; next != null }
        assertEquals(GuidanceActivity::class.java.name, next!!.component!!.className)
        // the stand-in backend has the pay switch on
        assertTrue(SPUtil.getBoolean(activity, "command", "command_key", false))
        TestServer.waitFor { activity.isFinishing } // finish() follows startActivity on the IO thread
    }

    @Test
    fun acceptWhileOfflineGoesOnAndKeepsThePaySwitch() {
        // Saved as true first, so the test shows that a refused config request leaves the existing
        // value in place.
        SPUtil.save(RuntimeEnvironment.getApplication(), "command", "command_key", true)
        // The server is stopped for the block, so connections are refused, and is started again
        // afterwards.
        TestServer.offline {
            val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ok_click).performClick()
            var next: android.content.Intent? = null
            TestServer.waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
            assertEquals(GuidanceActivity::class.java.name, next!!.component!!.className)
            assertTrue(SPUtil.getBoolean(activity, "command", "command_key", false))
        }
    }
}
