/*
 * Tests EditMineDataActivity against TestServer using an account registered fresh before each
 * test. Its name and introduction are set through the backend client, and its token is saved under
 * apptoken/apptoken_key. Results are checked by reading the user info back from the server with
 * obtainUserInfo. Screen actions that reach the network are awaited with TestServer.waitFor. The
 * tests cover saving a new name while the empty avatar stays empty, picking an avatar through
 * PictureSelector's result callback, and deleting the account.
 */
package com.selvarex.cutpic.account

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.selvarex.cutpic.MainActivity
import com.selvarex.cutpic.R
import com.selvarex.cutpic.TestPictures
import com.selvarex.cutpic.TestServer
import com.selvarex.cutpic.activitys.EditMineDataActivity
import com.selvarex.lib_base.utils.SPUtil
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditMineDataActivityTest {
    private lateinit var token: String

    @Before
    fun signIn() {
        TestServer.start()
        token = Accounts.register(Accounts.newMobile())
        // An empty byte array as the avatar lets a save without a new picture be checked against
        // size 0.
        runBlocking { Accounts.backend().editUserInfo(token, "小明", ByteArray(0), "爱摄影") }
        // Saved before any screen opens, so each screen opened afterwards can read this account's
        // token from preferences.
        SPUtil.save(RuntimeEnvironment.getApplication(), "apptoken", "apptoken_key", token)
    }

    private fun open() = Robolectric.buildActivity(EditMineDataActivity::class.java).setup().get()
    /**
     * Fetches the server's current record; data!! makes the test fail when the server returns
     * none.
     */
    private fun info() = runBlocking { Accounts.backend().obtainUserInfo(token).data!! }

    @Test
    fun loadsNameAndIntroductionThenSavesEditsWithoutAvatar() {
        val activity = open()
        val name = activity.findViewById<EditText>(R.id.usernameEdit)
        // The name arrives from the server asynchronously, so the test waits for it before
        // editing.
        TestServer.waitFor { name.text.toString() == "小明" }
        assertEquals("爱摄影", activity.findViewById<EditText>(R.id.signatureEdit).text.toString())
        name.setText("小刚")
        activity.findViewById<View>(R.id.saveClick).performClick()
        TestServer.waitFor { activity.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("小刚", info().name)
        assertEquals(0, info().avatar!!.size)
    }

    @Test
    fun pickedAvatarIsShownAndSentAs256Square() {
        val activity = open()
        val picked = TestPictures.write(400, 300, 0)
        // Resets PictureSelector's static last-tap time, since a tap within 600 ms of an earlier
        // one is ignored.
        TestServer.allowPickerTap()
        activity.findViewById<View>(R.id.headClick).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        // the gallery answers with the chosen picture; first one that can't be decoded, which isn't sent
        val pick = { file: java.io.File ->
            val media = LocalMedia().apply { realPath = file.path; path = file.path }
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        }
        // A file with a png name but text content can't be decoded, so saving must fail with a
        // toast and leave the screen open.
        pick(TestPictures.write(4, 4, 0).apply { writeText("no picture") })
        activity.findViewById<View>(R.id.saveClick).performClick()
        assertEquals("保存失败...请稍候再试", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The 400 by 300 picture must reach the server as a 256 by 256 square.
        pick(picked)
        val head = activity.findViewById<ImageView>(R.id.headImg)
        // Waits until the picked picture is decoded and shown before saving.
        TestServer.waitFor { head.drawable is BitmapDrawable }
        activity.findViewById<View>(R.id.saveClick).performClick()
        TestServer.waitFor { activity.isFinishing }
        val avatar = ImageIO.read(ByteArrayInputStream(info().avatar))
        assertEquals(256, avatar.width)
        assertEquals(256, avatar.height)
    }

    @Test
    fun deleteAccountClearsTokenClosesEveryScreenAndRestartsMain() {
        // MainActivity is opened first so the test can check that deleting the account finishes it
        // too, not only this screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val activity = open()
        activity.findViewById<View>(R.id.logoutClick).performClick()
        TestServer.waitFor { activity.isFinishing }
        assertTrue(main.isFinishing)
        assertEquals("", SPUtil.getString(activity, "apptoken", "apptoken_key"))
        assertEquals("账号注销申请已提交，24小时内注销完毕，重新登录将会取消注销操作", ShadowToast.getTextOfLatestToast())
        // After the token is cleared to empty, MainActivity is started anew.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
