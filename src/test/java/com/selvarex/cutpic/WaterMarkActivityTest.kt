/*
 * Tests WaterMarkActivity on a 60 by 80 picture whose figure covers x 15 to 44 and y 20 to 59 on a
 * backdrop of another colour. Strokes on the DrawBoardView paint white. Undo and redo change the
 * bitmap and switch their icons between active and gray. The start button sends the picture for
 * removal. With the server stopped, removal fails with a toast and no dialog left showing. With
 * the server running, SaveActivity opens with TYPE 4 and a picture changed under the stroke but
 * unchanged elsewhere.
 */
package com.selvarex.cutpic

import android.graphics.Color
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.king.drawboard.view.DrawBoardView
import com.selvarex.cutpic.TestPictures.nextStarted
import com.selvarex.cutpic.activitys.SaveActivity
import com.selvarex.cutpic.activitys.WaterMarkActivity
import com.selvarex.cutpic.cons.Constants
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
class WaterMarkActivityTest {

    /** A finger stroke across the picture at picture row y, from x 10 to 50. */
    private fun stroke(board: DrawBoardView, y: Float) {
        // The picture is fitted into the board with its ratio kept and then centred, so picture
        // coordinates map to the view through this scale and offset; a 600 by 600 board gives
        // scale 7.5, left 75, top 0.
        val scale = minOf(board.width / 60f, board.height / 80f)
        val left = (board.width - 60 * scale) / 2
        val top = (board.height - 80 * scale) / 2
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 50f)) {
            // Each event is a new MotionEvent at picture row y, running from x 10 through 30 to
            // 50.
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, left + x * scale, top + y * scale, 0))
        }
    }

    /**
     * Column 30 is crossed by every stroke; y is a row of the board's picture bitmap.
     */
    private fun white(board: DrawBoardView, y: Int) = board.imageBitmap.getPixel(30, y) == Color.WHITE

    private fun shows(icon: ImageView, res: Int) =
        icon.drawable.constantState == icon.context.getDrawable(res)!!.constantState

    @Test
    fun watermarkStrokesUndoRedoWidthThenRemovalOpensSave() {
        val activity = TestPictures.start(WaterMarkActivity::class.java, TestPictures.write(60, 80, 0x2050A0, 0xE0C040))
        val board = activity.findViewById<DrawBoardView>(R.id.drawBoardView)
        val undo = activity.findViewById<ImageView>(R.id.backImgClick)
        val redo = activity.findViewById<ImageView>(R.id.recoverImgClick)
        assertEquals(60 to 80, board.imageBitmap.width to board.imageBitmap.height)
        // Row 20 is the figure's top edge, so before any stroke it holds the figure colour at full
        // alpha.
        assertEquals(0xFFE0C040.toInt(), board.imageBitmap.getPixel(30, 20))

        stroke(board, 22f) // default width 50: wide, over the figure's top edge (row 20)
        assertTrue(shows(undo, R.drawable.back_icon))
        val seekBar = activity.findViewById<SeekBar>(R.id.seekBar)
        // Setting progress does not call onStopTrackingTouch, so the test calls it to apply the
        // thinner width.
        seekBar.progress = 10
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        stroke(board, 60f) // thin
        // The wide stroke at row 22 whitens rows 20 and 24; the thin one at row 60 whitens row 60
        // but not row 64.
        assertTrue(white(board, 20) && white(board, 24) && white(board, 60))
        assertTrue(!white(board, 64))

        // Undo removes the most recent stroke first, and the icons grey out when nothing is left
        // to undo or redo.
        undo.performClick()
        assertTrue(white(board, 20) && !white(board, 60) && shows(undo, R.drawable.back_icon))
        assertTrue(shows(redo, R.drawable.recover_icon))
        undo.performClick()
        assertTrue(!white(board, 20) && shows(undo, R.drawable.back_gray_icon))
        redo.performClick()
        assertTrue(white(board, 20) && !white(board, 60) && shows(redo, R.drawable.recover_icon))
        redo.performClick()
        assertTrue(white(board, 60) && shows(redo, R.drawable.recover_gray_icon))

        // While the server is stopped, the test waits up to 60 seconds for the failure toast and
        // needs the latest dialog closed.
        TestServer.offline {
            activity.findViewById<TextView>(R.id.startClick).performClick()
            TestServer.waitFor(60) { ShadowToast.getTextOfLatestToast() == "处理失败..." }
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
        activity.findViewById<TextView>(R.id.startClick).performClick()
        // Waits up to 60 seconds, since removal goes through the network and the disk.
        val started = nextStarted(activity)
        assertEquals(SaveActivity::class.java.name, started.component!!.className)
        assertEquals(4, started.getIntExtra("TYPE", 0))
        val result = TestPictures.read(started.getStringExtra("FILENAME")!!)
        assertEquals(60 to 80, result.width to result.height)
        // Row 20 lay under the wide stroke, while rows 40 and 75 are far from both strokes and
        // keep the figure and backdrop colours.
        assertNotEquals(0xE0C040, TestPictures.rgb(result, 30, 20)) // under the wide stroke, filled from the backdrop above
        assertEquals(0xE0C040, TestPictures.rgb(result, 30, 40)) // far from the strokes
        assertEquals(0x2050A0, TestPictures.rgb(result, 30, 75))
        // No masking- file may remain in the output folder once the result is handed on.
        assertEquals(emptyList<String>(), File(Constants.outPutPath).list()!!.filter { it.startsWith("masking-") })
        assertTrue(activity.isFinishing)
    }
}
