/*
 * Checks MainActivity's bottom tabs and its back key. visible lists the classes of fragments in
 * mainFrg that are not hidden, so a one-element list means a single tab's fragment shows. The tab
 * test walks video, share and mine, first without a token and then with one saved through SPUtil.
 * The back test moves the paused main looper's clock to space key presses.
 */
package com.selvarex.cutpic

import android.view.KeyEvent
import com.selvarex.cutpic.activitys.login.LoginActivity
import com.selvarex.cutpic.fragments.HomeFragment
import com.selvarex.cutpic.fragments.MineFragment
import com.selvarex.cutpic.fragments.ResourceFragment
import com.selvarex.lib_base.utils.SPUtil
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun visible(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filter { !it.isHidden && it.id == R.id.mainFrg }.map { it.javaClass }

    @Test
    fun tabsSwitchFragmentsAndMineNeedsLogin() {
        TestServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf(HomeFragment::class.java), visible(activity))
        activity.findViewById<RadioButton>(R.id.videoRb).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(ResourceFragment::class.java), visible(activity))
        activity.findViewById<RadioButton>(R.id.shareRb).performClick()
        ShadowLooper.idleMainLooper()
        // The video and share tabs both show a ResourceFragment.
        assertEquals(listOf(ResourceFragment::class.java), visible(activity))

        // no token: the mine tab opens the login screen and falls back to home
        activity.findViewById<RadioButton>(R.id.mineRb).performClick()
        ShadowLooper.idleMainLooper()
        // Without a token, mine starts LoginActivity, re-checks the home button and leaves
        // HomeFragment showing.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.findViewById<RadioButton>(R.id.homeRb).isChecked)
        assertEquals(listOf(HomeFragment::class.java), visible(activity))

        SPUtil.save(activity, "apptoken", "apptoken_key", "token")
        activity.findViewById<RadioButton>(R.id.mineRb).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(MineFragment::class.java), visible(activity))
    }

    @Test
    fun secondBackWithinThreeSecondsFinishes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(activity.isFinishing)
        // Advancing 3100 ms lets the first press expire, so the next press counts as a first press
        // again and only the third, sent at once, finishes the activity.
        ShadowLooper.idleMainLooper(3100, java.util.concurrent.TimeUnit.MILLISECONDS)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(activity.isFinishing)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(activity.isFinishing)
    }
}
