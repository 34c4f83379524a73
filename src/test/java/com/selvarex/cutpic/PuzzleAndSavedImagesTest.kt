/*
 * Drives MainActivity under Robolectric with native graphics and checks two features. The puzzle
 * button either uses up one stored use and goes through AlbumActivity and PuzzleActivity to a
 * joined image in the output folder, or opens PayActivity. The saved-images tab lists the images
 * in the output folder or shows a no-data view. The @Before method gives every test a running
 * TestServer, an empty output folder and the pay switch saved as true. The find helper locates
 * views inside the library screens by type rather than by id, and png writes real bitmaps for the
 * screens to decode.
 */
package com.selvarex.cutpic

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.huantansheng.easyphotos.ui.AlbumActivity
import com.huantansheng.easyphotos.ui.PuzzleActivity
import com.king.image.imageviewer.ImageViewerActivity
import com.selvarex.cutpic.activitys.PayActivity
import com.selvarex.cutpic.cons.Constants
import com.selvarex.lib_base.utils.SPUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** MainActivity's puzzle button (pay gate, album, puzzle) and the saved-images tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PuzzleAndSavedImagesTest {
    /**
     * Read on each access rather than stored, so every test gets the application Robolectric
     * created for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Output folder the app writes results to; tests both empty it and delete it, so it may be
     * absent.
     */
    private val out get() = File(Constants.outPutPath)

    @Before
    fun emptyOutputAndPaySwitchOn() {
        TestServer.start()
        // listFiles returns null when the folder does not exist, so the safe call skips deletion
        // then.
        out.listFiles()?.forEach { it.delete() }
        SPUtil.save(app, "command", "command_key", true)
    }

    /**
     * Creates dir first, then writes a blank ARGB PNG of w by h and returns the file; only its
     * dimensions matter here.
     */
    private fun png(dir: File, name: String, w: Int, h: Int) = File(dir.apply { mkdirs() }, name).also { f ->
        f.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Depth-first search of the view tree for the first view of the given type, or null when none
     * is found.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun puzzleJoinsTwoPickedPhotosIntoOneImage() {
        // Two stored uses, so one click must leave "1".
        SPUtil.save(app, "number", "number_key", "2")
        // Equal widths and heights of 30 and 50 let the joined result be checked as exactly 40 by
        // 80.
        val gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        png(gallery, "a.png", 40, 30)
        png(gallery, "b.png", 40, 50)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.dcimClick).performClick()
        assertEquals("1", SPUtil.getString(app, "number", "number_key"))
        val albumIntent = shadowOf(main).nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, albumIntent.component!!.className)

        // Built from the captured intent, so the album receives whatever extras MainActivity put
        // in it.
        val album = Robolectric.buildActivity(AlbumActivity::class.java, albumIntent).setup().get()
        val content = album.findViewById<View>(android.R.id.content)
        val grid = find(content, GridView::class.java)!!
        // Picks the first two grid items, after which the done button must read 2 of 9.
        grid.performItemClick(null, 0, 0)
        grid.performItemClick(null, 1, 1)
        find(content, Button::class.java)!!.apply { assertEquals("完成(2/9)", text) }.performClick()

        val puzzleIntent = shadowOf(main).nextStartedActivity
        assertEquals(PuzzleActivity::class.java.name, puzzleIntent.component!!.className)
        Robolectric.buildActivity(PuzzleActivity::class.java, puzzleIntent).setup()
        // Joining runs off the main thread; waitFor idles the main looper until exactly one
        // AlbumBuilder file exists, for up to 15 seconds.
        TestServer.waitFor { out.listFiles { f -> f.name.startsWith("AlbumBuilder") }?.size == 1 }
        val joined = out.listFiles { f -> f.name.startsWith("AlbumBuilder") }!!.single()
        // inJustDecodeBounds fills only outWidth and outHeight without decoding pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(joined.path, bounds)
        // Width 40 and height 30 + 50 = 80 shows the two photos stacked vertically at their common
        // width.
        assertEquals(40 to 80, bounds.outWidth to bounds.outHeight)
    }

    @Test
    fun puzzleWithoutCountOpensPayInstead() {
        // No use count is saved here, so with the pay switch on the click must go to PayActivity
        // instead of the album.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.dcimClick).performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun savedImagesTabListsOutputNewestFirstAndOpensViewerOnTap() {
        // The old timestamp makes newer.png sort first; note.txt must be skipped, which leaves 2
        // items.
        png(out, "older.jpg", 10, 10).setLastModified(1_000_000L)
        val newer = png(out, "newer.png", 10, 10)
        File(out, "note.txt").writeText("not an image")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // videoRb selects the saved-images tab; idling the looper lets any work it posted finish.
        main.findViewById<View>(R.id.videoRb).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, main.findViewById<View>(R.id.noDataImg).visibility)
        val grid = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(2, grid.adapter!!.itemCount)
        // Robolectric does no layout by itself, so the list is measured and laid out at 480 by 800
        // to create view holders to tap.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 480, 800)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val viewer = shadowOf(main).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, viewer.component!!.className)
        // Only the tapped file, the newest, goes to the viewer as a one-element list under
        // imageviewer.images.
        assertEquals(arrayListOf(newer.absolutePath), viewer.getStringArrayListExtra("imageviewer.images"))
    }

    @Test
    fun savedImagesTabShowsNoDataWithoutImagesOrFolder() {
        // delete works on a folder only when it is empty, which @Before ensured; a missing folder
        // must show the no-data image.
        out.delete()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.videoRb).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noDataImg).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.recyclerView).visibility)

        // A folder holding only a non-image file must also count as empty once pause and resume
        // run.
        File(out.apply { mkdirs() }, "note.txt").writeText("not an image")
        controller.pause().resume()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noDataImg).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.recyclerView).visibility)
    }
}
