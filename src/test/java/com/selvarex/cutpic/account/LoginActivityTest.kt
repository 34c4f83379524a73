package com.selvarex.cutpic.account

import android.view.View
import com.selvarex.cutpic.R
import com.selvarex.cutpic.TestServer
import com.selvarex.cutpic.activitys.PrivacyActivity
import com.selvarex.cutpic.activitys.login.LoginActivity
import com.selvarex.lib_base.utils.SPUtil
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var activity: LoginActivity

    @Before
    fun open() {
        // Sets the device id the backend needs before the screen is built.
        TestServer.start()
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    private fun text(id: Int) = activity.findViewById<EditText>(id).text.toString()
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun tab(i: Int) = activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.select()
    private fun vis(id: Int) = activity.findViewById<View>(id).visibility
    /**
     * Ticks the agreement box; the third toast check shows that login is refused while it is
     * unticked.
     */
    private fun tick() { activity.findViewById<CheckBox>(R.id.check).isChecked = true }
    /**
     * The wrong-password test expects an empty string when no token was stored.
     */
    private fun token() = SPUtil.getString(activity, "apptoken", "apptoken_key")

    @Test
    fun tabsSwitchFormsAndClearBoth() {
        assertEquals(View.GONE, vis(R.id.registerLl))
        type(R.id.loginPhoneEdit, "13900000000"); type(R.id.loginPasswordEdit, "x")
        // Tab 1 shows the register form and hides the login form.
        tab(1)
        assertEquals(View.VISIBLE, vis(R.id.registerLl))
        assertEquals(View.GONE, vis(R.id.loginLl))
        type(R.id.registerPhoneEdit, "13900000001")
        tab(0)
        assertEquals(View.VISIBLE, vis(R.id.loginLl))
        // Switching tabs clears the fields of both forms, so all three texts joined together must
        // be empty.
        assertEquals("", text(R.id.loginPhoneEdit) + text(R.id.loginPasswordEdit) + text(R.id.registerPhoneEdit))
    }

    @Test
    fun emptyPhoneEmptyPasswordOrUntickedAgreementToast() {
        // The checks run phone, then password, then agreement; the agreement toast appears only
        // once both fields are filled.
        click(R.id.loginClick)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        type(R.id.loginPhoneEdit, Accounts.newMobile())
        click(R.id.loginClick)
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        type(R.id.loginPasswordEdit, "pw")
        click(R.id.loginClick)
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun registerThenLoginStoresTokenAndCloses() {
        val mobile = Accounts.newMobile()
        tab(1)
        type(R.id.registerPhoneEdit, mobile); type(R.id.registerPasswordEdit, "secret1")
        tick()
        click(R.id.registerClick)
        // A successful register closes the screen and stores a 32-character token.
        TestServer.waitFor { activity.isFinishing }
        val registered = token()
        assertEquals(32, registered.length)

        // A new screen is built for the login, because the first one is finishing.
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(R.id.loginPhoneEdit, mobile); type(R.id.loginPasswordEdit, "secret1")
        tick()
        click(R.id.loginClick)
        TestServer.waitFor { activity.isFinishing }
        assertEquals(32, token().length)
        // Logging in gives a new token rather than the one from registering.
        assertNotEquals(registered, token())
    }

    @Test
    fun wrongPasswordShowsServerMessageAndStays() {
        val mobile = Accounts.newMobile()
        Accounts.register(mobile, "right")
        type(R.id.loginPhoneEdit, mobile); type(R.id.loginPasswordEdit, "wrong")
        tick()
        click(R.id.loginClick)
        // The test waits on the toast itself because the server's answer arrives on another
        // thread.
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertFalse(activity.isFinishing)
        assertEquals("", token())
    }

    @Test
    fun policyLinksOpenPrivacyScreenForTheirLabel() {
        val shadow = shadowOf(activity)
        // The view with id policyClick must start PrivacyActivity with id 1, and the one with id
        // agreementClick must start it with id 0.
        for ((id, page) in listOf(R.id.policyClick to 1, R.id.agreementClick to 0)) {
            click(id)
            // nextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent its own click started.
            val intent = shadow.nextStartedActivity
            assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)
            assertEquals(page, intent.getIntExtra("id", -1))
            // the link reads as the page it opens (0 = policy, 1 = agreement)
            val title = activity.getString(if (page == 0) R.string.zhengce else R.string.xieyi)
            assertEquals("《$title》", activity.findViewById<TextView>(id).text.toString())
        }
    }
}
