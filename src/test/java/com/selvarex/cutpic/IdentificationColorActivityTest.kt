/*
 * Drives the colour-chip screen end to end under Robolectric with native graphics. A written 60×80
 * picture opens IdentificationColorActivity, a chip is tapped, and the save button's dialog picks
 * a size. The test then reads the SaveActivity intent that was started and opens the PNG named by
 * its FILENAME extra, checking its size, its corner colour and that the screen finished.
 */
package com.selvarex.cutpic

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvarex.cutpic.TestPictures.nextStarted
import com.selvarex.cutpic.TestPictures.row
import com.selvarex.cutpic.activitys.IdentificationColorActivity
import com.selvarex.cutpic.activitys.SaveActivity
import com.selvarex.cutpic.cons.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentificationColorActivityTest {

    @Test
    fun colourChipSetsBackgroundAndSizeSavesScaledPhotoAndOpensSave() {
        val activity = TestPictures.start(IdentificationColorActivity::class.java, TestPictures.write(60, 80, 0x20A050))
        val chips = activity.findViewById<RecyclerView>(R.id.colorRecyclerView)
        assertEquals(4, chips.adapter!!.itemCount)
        row(chips, 1).performClick() // red

        activity.findViewById<TextView>(R.id.saveClick).performClick()
        // The dialog that saveClick opens is only reachable through getLatestDialog after the main
        // looper runs.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.cunButton).performClick()
        row(dialog.findViewById(R.id.recyclerView), 1).performClick() // 二寸照 413×579

        val started = nextStarted(activity)
        assertEquals(SaveActivity::class.java.name, started.component!!.className)
        val path = started.getStringExtra("FILENAME")!!
        assertTrue(path.startsWith(Constants.outPutPath + "/") && path.endsWith(".png"))
        val photo = TestPictures.read(path)
        assertEquals(413 to 579, photo.width to photo.height)
        // The chip colour differs from the 0x20A050 passed to write, so finding it at (3, 3) shows
        // the chip's colour reached the saved, rescaled file.
        assertEquals(0xE03030, TestPictures.rgb(photo, 3, 3))
        assertTrue(activity.isFinishing)
    }
}
