package com.selvarex.cutpic.account

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selvarex.cutpic.MainActivity
import com.selvarex.cutpic.R
import com.selvarex.cutpic.activitys.FeedBackActivity
import com.selvarex.cutpic.activitys.PrivacyActivity
import com.selvarex.cutpic.activitys.SettingActivity
import com.selvarex.lib_base.utils.SPUtil
import android.content.Intent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Feedback, settings and privacy screens. */
@RunWith(RobolectricTestRunner::class)
class SimpleAccountScreensTest {

    @Test
    fun feedbackEmptyFieldsToastOtherwiseSubmittedAndCloses() {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // The checks go phone, then content; the screen stays open until both are filled.
        val submit = activity.findViewById<View>(R.id.submitBtn)
        submit.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.phoneEt).setText("13900000000")
        submit.performClick()
        assertEquals("请输入您宝贵的意见", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.findViewById<EditText>(R.id.contentEt).setText("很好用")
        submit.performClick()
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // Finishing is asserted right after the click with no waitFor, so the success toast and
        // the close happen on the click itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingLogOutClearsTokenClosesEveryScreenAndRestartsMain() {
        // A token is stored first so the log-out can be seen clearing it to an empty string.
        SPUtil.save(RuntimeEnvironment.getApplication(), "apptoken", "apptoken_key", "token")
        // MainActivity is built before the settings screen so the log-out can be shown to finish
        // an earlier screen, not only itself.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.outClick).performClick()
        assertEquals("", SPUtil.getString(setting, "apptoken", "apptoken_key"))
        assertTrue(main.isFinishing)
        assertTrue(setting.isFinishing)
        // The new MainActivity is started from the settings screen.
        assertEquals(MainActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
    }

    /**
     * Builds PrivacyActivity with the page given by the "id" extra.
     */
    private fun privacy(id: Int): PrivacyActivity = Robolectric.buildActivity(
        PrivacyActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PrivacyActivity::class.java).putExtra("id", id)
    ).setup().get()

    @Test
    fun privacyId0ShowsPolicyWithThreeLinksOtherIdsTheAgreement() {
        val activity = privacy(0)
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.titleTv).text.toString())
        val tv1 = activity.findViewById<TextView>(R.id.tv1)
        assertEquals(View.VISIBLE, tv1.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv2).visibility)
        // Gathers the URL of each URLSpan in tv1's text; the list must equal these three in this
        // order.
        val urls = (tv1.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }.map { it.url }
        assertEquals(listOf("https://partner.toutiao.com/privacy", "https://opendocs.alipay.com/open/54/01g6qm",
            "https://payapp.weixin.qq.com/summeract/gdpr/home"), urls)
        // LinkMovementMethod is what makes the URL spans respond to taps.
        assertTrue(tv1.movementMethod is android.text.method.LinkMovementMethod)
        // Id 1 shows the agreement: tv1 is hidden and tv2 holds the yonghuxieyi string as its
        // whole text.
        val other = privacy(1)
        assertEquals("用户协议", other.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals(View.GONE, other.findViewById<View>(R.id.tv1).visibility)
        val tv2 = other.findViewById<TextView>(R.id.tv2)
        assertEquals(View.VISIBLE, tv2.visibility)
        assertEquals(other.getString(R.string.yonghuxieyi), tv2.text.toString())
    }
}
