package com.selvarex.cutpic.account

import android.widget.Button
import android.widget.EditText
import com.selvarex.cutpic.R
import com.selvarex.cutpic.TestServer
import com.selvarex.cutpic.activitys.ForgetActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgetActivityTest {
    private lateinit var activity: ForgetActivity
    /**
     * JUnit makes a new instance for each test, so each test draws its own number from
     * Accounts.newMobile.
     */
    private val mobile = Accounts.newMobile()

    @Before
    fun open() {
        // start also sets the ANDROID_ID that the backend reads as the device id, so it has to run
        // before the screen is built.
        TestServer.start()
        activity = Robolectric.buildActivity(ForgetActivity::class.java).setup().get()
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    /**
     * This is a getter rather than a stored value because activity is lateinit and is only set in
     * open.
     */
    private val getCode get() = activity.findViewById<Button>(R.id.getCodeClick)
    private fun submit() = activity.findViewById<Button>(R.id.pushClick).performClick()

    @Test
    fun emptyFieldsToast() {
        // With no number typed, both buttons give the same prompt. After that the checks go phone,
        // then password, then code, so each field must be filled to reach the next message.
        getCode.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        submit()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        type(R.id.phoneEdit, mobile)
        submit()
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        type(R.id.passwordEdit, "new")
        submit()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun getCodeSendsCodeAndCountsDownFrom120() {
        type(R.id.phoneEdit, mobile)
        Accounts.codeSentTo(mobile) { getCode.performClick() }
        // The reply comes back on another thread, so the test waits for the first tick, "119".
        // Each one-second idle then moves the count down by one: 118 more idles reach "0", and one
        // more restores the label and clickability.
        TestServer.waitFor { getCode.text == "119" }
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast())
        assertFalse(getCode.isClickable)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("118", getCode.text)
        repeat(118) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertEquals("0", getCode.text)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("获取验证码", getCode.text)
        assertTrue(getCode.isClickable)
    }

    @Test
    fun submitWithCodeChangesPasswordAndCloses() {
        // Registered directly through the backend, so an account with password "old" exists before
        // the screen resets it.
        Accounts.register(mobile, "old")
        type(R.id.phoneEdit, mobile)
        val code = Accounts.codeSentTo(mobile) { getCode.performClick() }
        type(R.id.codeEdit, code)
        type(R.id.passwordEdit, "new")
        submit()
        // Finishing is the sign that the reset went through; waitFor keeps the main looper running
        // while the request is out.
        TestServer.waitFor { activity.isFinishing }
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
        // Both logins go to the same server: the new password succeeds, and the old one gets the
        // server's wrong-password message.
        runBlocking {
            assertTrue(Accounts.backend().login(mobile, "new", "test").success)
            assertEquals("密码错误", Accounts.backend().login(mobile, "old", "test").message)
        }
    }
}
