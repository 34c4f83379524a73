/*
 * Tests IdentificationActivity, the ID photo screen, with generated pictures. The cases are the
 * size dialog with its tabs and rows, and a successful request that produces a resized photo on a
 * new backdrop and opens SaveActivity. They also cover the export path to
 * IdentificationColorActivity, and failures from a refused file or an offline service. Helpers
 * open the size dialog and read a row's title and size as one string.
 */
package com.selvarex.cutpic

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvarex.cutpic.TestPictures.nextStarted
import com.selvarex.cutpic.TestPictures.row
import com.selvarex.cutpic.activitys.IdentificationActivity
import com.selvarex.cutpic.activitys.IdentificationColorActivity
import com.selvarex.cutpic.activitys.SaveActivity
import com.selvarex.cutpic.cons.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentificationActivityTest {

    /**
     * Clicks the segment button and returns the dialog it shows, failing if that dialog is not
     * showing.
     */
    private fun openSizeDialog(activity: IdentificationActivity): Dialog {
        activity.findViewById<TextView>(R.id.segmentClick).performClick()
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    /**
     * Joins a row's title and size with a space, e.g. "一寸照 25*35mm".
     */
    private fun shown(list: RecyclerView, pos: Int): String {
        val row = row(list, pos)
        return row.findViewById<TextView>(R.id.adapterTitle).text.toString() + " " +
            row.findViewById<TextView>(R.id.adapterContent).text
    }

    @Test
    fun idPhotoSizeDialogTabsAndStartUploadsDownloadsAndOpensSave() {
        // A 60 by 80 picture whose first colour is its backdrop (replaced in the checks below) and
        // whose second is the colour expected back at the centre.
        val picture = TestPictures.write(60, 80, 0xF0F0F0, 0x20A050)
        val activity = TestPictures.start(IdentificationActivity::class.java, picture)
        val dialog = openSizeDialog(activity)
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals("一寸照 25*35mm", shown(list, 0))
        dialog.findViewById<TextView>(R.id.certificateButton).performClick()
        // Each tab swaps the list's rows; rows are checked by position, so 58, 17, 20 and 21 must
        // match the order of the lists.
        assertEquals("事业单位招聘 25*35mm", shown(list, 58))
        dialog.findViewById<TextView>(R.id.examButton).performClick()
        assertEquals("统计师 25*35mm", shown(list, 17))
        dialog.findViewById<TextView>(R.id.visaButton).performClick()
        assertEquals(22, list.adapter!!.itemCount)
        assertEquals("冰岛签证 40*50mm", shown(list, 20))
        assertEquals("出入境证件照 33*48mm", shown(list, 21))

        dialog.findViewById<TextView>(R.id.startClick).performClick()
        // Start with no row chosen is refused with a toast.
        assertEquals("请选择尺寸..", ShadowToast.getTextOfLatestToast())

        // Back on the first tab, row 0 is the 25*35mm one-inch size, and red is the new backdrop.
        dialog.findViewById<TextView>(R.id.cunButton).performClick()
        row(list, 0).performClick()
        dialog.findViewById<TextView>(R.id.redClick).performClick()
        dialog.findViewById<TextView>(R.id.startClick).performClick()
        assertFalse(dialog.isShowing)

        val started = nextStarted(activity)
        assertEquals(SaveActivity::class.java.name, started.component!!.className)
        assertEquals(5, started.getIntExtra("TYPE", 0))
        val path = started.getStringExtra("FILENAME")!!
        assertTrue(path.startsWith(Constants.outPutPath))
        val photo = TestPictures.read(path)
        // The 25*35mm size comes out as 295 by 413 pixels, whatever the 60 by 80 input was.
        assertEquals(295 to 413, photo.width to photo.height)
        assertEquals(0xFF0000, TestPictures.rgb(photo, 147, 2)) // margin
        assertEquals(0xFF0000, TestPictures.rgb(photo, 147, 30)) // the picture's own backdrop
        assertEquals(0x20A050, TestPictures.rgb(photo, 147, 206))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun idPhotoExportSavesThePictureAndOpensColourScreen() {
        val activity = TestPictures.start(IdentificationActivity::class.java, TestPictures.write(60, 80, 0x20A050))
        activity.findViewById<TextView>(R.id.exportClick).performClick()
        val started = nextStarted(activity)
        assertEquals(IdentificationColorActivity::class.java.name, started.component!!.className)
        // The saved file keeps the input picture's size and centre colour.
        val saved = TestPictures.read(started.getStringExtra("IMG")!!)
        assertEquals(60 to 80, saved.width to saved.height)
        assertEquals(0x20A050, TestPictures.rgb(saved, 30, 40))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun idPhotoRefusedByTheServiceOrOfflineToastsClosesTheSpinnerAndStaysOpen() {
        // A file that holds text instead of picture data; this is the first refusal case.
        val notAPicture = TestPictures.write(4, 4, 0).apply { writeText("no picture") }
        // Each failure case runs the same steps and checks: pick row 1, clear old toasts so the
        // wait cannot match an earlier failure message, and start. It then expects the failure
        // toast, a closed spinner, no new screen and the activity still open.
        val refusal = { picture: java.io.File ->
            val activity = TestPictures.start(IdentificationActivity::class.java, picture)
            val dialog = openSizeDialog(activity)
            row(dialog.findViewById(R.id.recyclerView), 1).performClick()
            ShadowToast.reset()
            dialog.findViewById<TextView>(R.id.startClick).performClick()
            val spinner = ShadowDialog.getLatestDialog()
            TestServer.waitFor(60) { ShadowToast.getTextOfLatestToast() == "处理失败..." }
            assertFalse(spinner.isShowing)
            assertNull(shadowOf(activity).nextStartedActivity)
            assertFalse(activity.isFinishing)
        }
        refusal(notAPicture)
        // The second case is a valid picture while the service is offline.
        TestServer.offline { refusal(TestPictures.write(60, 80, 0xF0F0F0, 0x20A050)) }
    }
}
