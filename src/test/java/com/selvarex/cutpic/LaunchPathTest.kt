/*
 * Checks which screen the splash opens and when. acceptConsent starts TestServer, builds
 * SplashActivity and taps ok_click in the consent dialog. nextScreen reads the next started intent
 * through TestServer.waitFor and then also waits for the splash to finish. The first two tests
 * differ only in the stub.adSwitch system property, which decides whether the splash container
 * stays visible. The third stores the two saved values of a later launch, so no dialog appears and
 * MainActivity follows.
 */
package com.selvarex.cutpic

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.selvarex.cutpic.activitys.GuidanceActivity
import com.selvarex.cutpic.activitys.SplashActivity
import com.selvarex.lib_base.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Splash screen after consent: ads off / ads on (none loads), and a later launch. */
@RunWith(RobolectricTestRunner::class)
class LaunchPathTest {

    private fun acceptConsent(): SplashActivity {
        TestServer.start()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ok_click).performClick()
        return activity
    }

    private fun nextScreen(activity: SplashActivity): Intent {
        var next: Intent? = null
        TestServer.waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        TestServer.waitFor { activity.isFinishing }
        return next!!
    }

    @Test
    fun adsOffHidesSplashAndMovesOnAfterTwoSeconds() {
        // The clock starts before the activity is built, so waited spans the whole route and must
        // reach 2000 ms of real time.
        val start = System.currentTimeMillis()
        val activity = acceptConsent()
        val next = nextScreen(activity)
        val waited = System.currentTimeMillis() - start
        assertTrue("moved on after $waited ms", waited >= 2000)
        assertEquals(GuidanceActivity::class.java.name, next.component!!.className)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.splashContainer).visibility)
    }

    @Test
    fun adsOnTriesTheAdAndMovesOnWhenNoneLoads() {
        System.setProperty("stub.adSwitch", "true") // the stand-in backend reads it per request
        try {
            val activity = acceptConsent()
            val next = nextScreen(activity)
            assertEquals(GuidanceActivity::class.java.name, next.component!!.className)
            // the ad path keeps the splash container for the ad (ads off hides it)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.splashContainer).visibility)
        } finally {
            // Cleared in finally so later tests in the same JVM run with ads off even when an
            // assertion fails.
            System.clearProperty("stub.adSwitch")
        }
    }

    @Test
    fun laterLaunchSkipsConsentAndGuideAndOpensMain() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        // SPUtil value "1" and FirstRun's First flag set to false together make up the
        // later-launch state this test checks.
        SPUtil.save(app, "one", "one_key", "1")
        app.getSharedPreferences("FirstRun", 0).edit().putBoolean("First", false).commit()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, nextScreen(activity).component!!.className)
    }
}
