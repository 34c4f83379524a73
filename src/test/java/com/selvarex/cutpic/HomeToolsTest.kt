/*
 * Drives HomeFragment's seven tool buttons in MainActivity under Robolectric. The pay switch is
 * turned on before each test, and the remaining-use count lives in SPUtil under number/number_key.
 * The tests cover the permission hint, the pay gate that either spends one use or opens
 * PayActivity, the picker each tap opens, and the screen each picked path leads to. Picks are
 * simulated by calling the picker's result listener directly, and tap clears the picker's tap
 * guard before each click.
 */
package com.selvarex.cutpic

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.github.gabrielbb.cutout.CutOutActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.selvarex.cutpic.activitys.BackColorActivity
import com.selvarex.cutpic.activitys.GoodsActivity
import com.selvarex.cutpic.activitys.IdentificationActivity
import com.selvarex.cutpic.activitys.OcrActivity
import com.selvarex.cutpic.activitys.PayActivity
import com.selvarex.cutpic.activitys.PortraitActivity
import com.selvarex.cutpic.activitys.WaterMarkActivity
import com.selvarex.cutpic.utils.PermissionUtils
import com.selvarex.lib_base.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** HomeFragment's seven tools: permission hint, pay gate, picker, and the screen a pick opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeToolsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val buttons = listOf(R.id.perSionCutClick, R.id.goodsClick, R.id.colorClick,
        R.id.artificialClick, R.id.wateMarkClick, R.id.pictureClick, R.id.fuseClick)
    /**
     * colorClick is the one tool that skips the pay gate, so it is left out of the paid set.
     */
    private val paidButtons = buttons - R.id.colorClick
    private val picker = PictureSelectorSupporterActivity::class.java.name

    @Before
    fun payAndService() {
        TestServer.start()
        SPUtil.save(app, "command", "command_key", true) // the backend's pay switch on
    }

    private fun home(granted: Boolean = true): MainActivity {
        // Without the grant, every tap stops at the permission hint dialog.
        if (granted) shadowOf(app).grantPermissions(*PermissionUtils.mPermission)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Taps a tool and returns what it started; the picker ignores taps 600 ms apart on its clock. */
    private fun tap(activity: MainActivity, id: Int): Intent? {
        TestServer.allowPickerTap()
        activity.findViewById<View>(id).performClick()
        // Runs posted main-thread work so that an activity the click starts is recorded before it
        // is read.
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).nextStartedActivity
    }

    /** What the open picker hands HomeFragment's result listener when the user picks [path]. */
    private fun pick(path: String?) {
        val media = LocalMedia().apply { realPath = path; this.path = path }
        // Calls the same listener the open picker would, so the fragment handles the pick as a
        // real selection.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        ShadowLooper.idleMainLooper()
    }

    private fun count() = SPUtil.getString(app, "number", "number_key")

    @Test
    fun eachHomeButtonWithoutPermissionShowsHintAndOkAsksForIt() {
        val activity = home(granted = false)
        // No tool starts anything without permission; each shows the hint, and the no button
        // dismisses it.
        buttons.forEach { id ->
            assertNull(tap(activity, id))
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals("* 需要申请图片访问权限 *", dialog.findViewById<TextView>(R.id.saveTitle).text)
            dialog.findViewById<View>(R.id.noClick).performClick()
            assertFalse(dialog.isShowing)
        }
        tap(activity, R.id.goodsClick)
        // The ok button requests exactly the permissions that home grants when granted is true.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okClick).performClick()
        assertEquals(PermissionUtils.mPermission.toList(),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun withPermissionAndCountEachPaidButtonOpensPickerAndUsesOne() {
        SPUtil.save(app, "number", "number_key", "6")
        val activity = home()
        // Starting from 6, each of the six paid taps spends one use: i = 0 leaves 5, and the last
        // tap leaves 0.
        paidButtons.forEachIndexed { i, id ->
            assertEquals(picker, tap(activity, id)!!.component!!.className)
            assertEquals("${5 - i}", count())
        }
    }

    @Test
    fun paySwitchOnAndNoCountOpensPayInstead() {
        val activity = home()
        paidButtons.forEach { id ->
            assertEquals(PayActivity::class.java.name, tap(activity, id)!!.component!!.className)
            // With no count, the gate opens PayActivity only, never the picker as well.
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun colourButtonSkipsPayGate() {
        val activity = home()
        assertEquals(picker, tap(activity, R.id.colorClick)!!.component!!.className)
        // The colour tool never writes the count.
        assertEquals("", count())
    }

    @Test
    fun payGateRules_zeroCountRefusesAndSwitchOffLeavesCount() {
        SPUtil.save(app, "number", "number_key", "0")
        val activity = home()
        assertEquals(PayActivity::class.java.name, tap(activity, R.id.goodsClick)!!.component!!.className)
        // A zero count is treated like no count and is not lowered below 0.
        assertEquals("0", count())

        SPUtil.save(app, "command", "command_key", false)
        SPUtil.save(app, "number", "number_key", "3")
        // With the pay switch off, the gate lets the tap through and leaves the count alone.
        assertEquals(picker, tap(activity, R.id.goodsClick)!!.component!!.className)
        assertEquals("3", count())
    }

    @Test
    fun pickedPathOpensItsScreenAndCutOutEditorShowsPicture() {
        // Nine uses cover the six paid taps in this test.
        SPUtil.save(app, "number", "number_key", "9")
        val activity = home()
        val file = TestPictures.write(40, 30, 0)
        val screens = listOf(PortraitActivity::class.java, GoodsActivity::class.java, BackColorActivity::class.java,
            CutOutActivity::class.java, WaterMarkActivity::class.java, IdentificationActivity::class.java, OcrActivity::class.java)
        var editorIntent: Intent? = null
        // buttons and screens are paired by position, so both lists must keep the same order;
        // artificialClick leads to the CutOutActivity editor.
        buttons.zip(screens).forEach { (id, screen) ->
            assertEquals(picker, tap(activity, id)!!.component!!.className)
            pick(file.path)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            if (screen == CutOutActivity::class.java) editorIntent = started
        }
        // The editor gets the picked file as its intent data and shows it in an ImageView, found
        // by walking the content view.
        assertEquals(Uri.fromFile(file), editorIntent!!.data)
        val editor = Robolectric.buildActivity(CutOutActivity::class.java, editorIntent).setup().get()
        assertFalse(editor.isFinishing)
        val image = firstImage(editor.findViewById(android.R.id.content))
        assertNotNull(image!!.drawable)
    }

    @Test
    fun invalidPickToastsAndOpensNothing() {
        val activity = home()
        assertEquals(picker, tap(activity, R.id.colorClick)!!.component!!.className)
        // A blank path is rejected with a toast, and no screen opens.
        pick("")
        assertEquals("无效图片，请重新选择", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Depth-first search for the first ImageView in the tree, or null if there is none.
     */
    private fun firstImage(view: View): ImageView? = when (view) {
        is ImageView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstImage(view.getChildAt(it)) }
        else -> null
    }
}
