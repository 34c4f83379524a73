package com.selvarex.cutpic.account

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.selvarex.cutpic.MainActivity
import com.selvarex.cutpic.R
import com.selvarex.cutpic.TestServer
import com.selvarex.cutpic.activitys.EditMineDataActivity
import com.selvarex.cutpic.activitys.FeedBackActivity
import com.selvarex.cutpic.activitys.PayActivity
import com.selvarex.cutpic.activitys.PrivacyActivity
import com.selvarex.cutpic.activitys.SettingActivity
import com.selvarex.cutpic.activitys.VersionActivity
import com.selvarex.lib_base.utils.SPUtil
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The mine tab, opened as a user does: MainActivity with a stored token, then the mine tab. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * "none" is what gets stored for tests that register no account; only the profile test
     * replaces it with a real token.
     */
    private var token = "none"

    @Before
    fun start() = TestServer.start()

    private fun openMine(command: Boolean = false) {
        val app = RuntimeEnvironment.getApplication()
        // Written before setup so the new activity reads these values. Calling openMine again
        // builds another MainActivity with the new values, as the upgrade test does.
        SPUtil.save(app, "apptoken", "apptoken_key", token)
        SPUtil.save(app, "command", "command_key", command)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Clicking the radio button opens the mine tab, and idling the looper lets the work it
        // posts finish.
        activity.findViewById<RadioButton>(R.id.mineRb).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun click(id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        // nextStartedActivity removes the intent it returns, so consecutive clicks each check only
        // their own intent.
        return shadowOf(activity).nextStartedActivity
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun nameAndIntroductionFromServerOnEveryResume() {
        val mobile = Accounts.newMobile()
        token = Accounts.register(mobile)
        // The profile is set through the backend with an empty avatar before the tab opens, so the
        // first resume must show it.
        runBlocking { Accounts.backend().editUserInfo(token, "小明", ByteArray(0), "爱摄影") }
        openMine()
        TestServer.waitFor { text(R.id.mineNameTv) == "小明" }
        assertEquals("爱摄影", text(R.id.mineInfoTv))
        runBlocking { Accounts.backend().editUserInfo(token, "小红", ByteArray(0), "爱旅行") }
        // The second edit shows only if the resumed tab asks the server again, which is what this
        // pause and resume checks.
        controller.pause().resume()
        TestServer.waitFor { text(R.id.mineNameTv) == "小红" }
        assertEquals("爱旅行", text(R.id.mineInfoTv))
    }

    @Test
    fun upgradeEntryOnlyWhenCommandOnAndOpensPay() {
        openMine(command = false)
        // With command off, both the vip image and the arrow next to it are hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vipImg).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nextImg).visibility)
        openMine(command = true)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.vipImg).visibility)
        assertEquals(PayActivity::class.java.name, click(R.id.vipImg).component!!.className)
    }

    @Test
    fun clearCacheEmptiesCacheAndToasts() {
        openMine()
        // The file is written after the tab opens, so the clear must remove files that exist at
        // click time.
        val cached = File(activity.cacheDir, "old.tmp").apply { writeText("x") }
        activity.findViewById<View>(R.id.clearClick).performClick()
        // Asserted right after the click, so the clearing and its toast happen on the click
        // itself.
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast())
        assertFalse(cached.exists())
    }

    @Test
    fun entriesOpenTheirScreensAndRateOpensStorePage() {
        openMine()
        val rate = click(R.id.encourageClick)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The rate entry opens a market: URI for the app's own package rather than a screen of the
        // app.
        assertEquals(Uri.parse("market://details?id=com.selvarex.cutpic"), rate.data)
        assertEquals(VersionActivity::class.java.name, click(R.id.aboutUsClick).component!!.className)
        assertEquals(SettingActivity::class.java.name, click(R.id.settingClick).component!!.className)
        assertEquals(FeedBackActivity::class.java.name, click(R.id.feedbackClick).component!!.className)
        assertEquals(EditMineDataActivity::class.java.name, click(R.id.editClick).component!!.className)
        // privacyClick1 must start PrivacyActivity with id 1, and privacyClick2 with id 0.
        for ((id, page) in listOf(R.id.privacyClick1 to 1, R.id.privacyClick2 to 0)) {
            val intent = click(id)
            assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)
            assertEquals(page, intent.getIntExtra("id", -1))
        }
    }
}
