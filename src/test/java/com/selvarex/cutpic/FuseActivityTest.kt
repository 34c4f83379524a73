/*
 * Checks FuseActivity end to end. It refuses to run until a content picture is picked, and it
 * reports a failed request and closes its spinner while the service is offline. Once the service
 * is back, it posts the style and content pictures and opens SaveActivity with the result.
 */
package com.selvarex.cutpic

import android.widget.ImageView
import android.widget.TextView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.selvarex.cutpic.TestPictures.nextStarted
import com.selvarex.cutpic.activitys.FuseActivity
import com.selvarex.cutpic.activitys.SaveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FuseActivityTest {

    @Test
    fun fuseNeedsContentPictureThenPostsBothAndOpensSave() {
        // The picture the activity starts with is the style; one plain colour makes the colour
        // check at the end exact.
        val activity = TestPictures.start(FuseActivity::class.java, TestPictures.write(40, 30, 0xC08020))
        activity.findViewById<TextView>(R.id.segmentClick).performClick()
        assertEquals("请上传图片..", ShadowToast.getTextOfLatestToast())

        // the content slot opens the picker; the user picks a picture there
        TestServer.allowPickerTap()
        activity.findViewById<ImageView>(R.id.imageView).performClick()
        // Consumes the picker's intent so that nextStarted below sees only the save screen.
        shadowOf(activity).nextStartedActivity
        val content = TestPictures.write(50, 70, 0x3060C0).path
        val picked = LocalMedia().apply { realPath = content; path = content }
        // Feeds the pick straight to the result listener the picker would call.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))

        TestServer.offline {
            activity.findViewById<TextView>(R.id.segmentClick).performClick()
            TestServer.waitFor(60) { ShadowToast.getTextOfLatestToast() == "处理失败..." }
            // The progress dialog must be gone once the failure toast has shown.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
        activity.findViewById<TextView>(R.id.segmentClick).performClick()
        val started = nextStarted(activity)
        assertEquals(SaveActivity::class.java.name, started.component!!.className)
        val result = TestPictures.read(started.getStringExtra("FILENAME")!!)
        assertEquals(50 to 70, result.width to result.height) // the content picture
        assertEquals(0xC08020, TestPictures.rgb(result, 25, 35)) // in the style's colours
        assertTrue(activity.isFinishing)
    }
}
