/*
 * Exercises the cut-out screens (portrait, goods), the save/share screen and the two backdrop
 * screens under Robolectric with native graphics, so views can be captured and real PNGs decoded.
 * Each test writes a small picture through TestPictures and opens a screen with its path as an
 * extra via start. Screens that segment go through TestServer before exporting. The started
 * intent's extras and the saved file's pixels are the results checked. Shared helpers wrap the
 * multi-step flows: cutOut must run before exportThen can save, and atPicture maps a point of the
 * 40×40 picture to a pixel of a capture of the backdrop area.
 */
package com.selvarex.cutpic

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.selvarex.cutpic.activitys.BackColorActivity
import com.selvarex.cutpic.activitys.BackGroundActivity
import com.selvarex.cutpic.activitys.GoodsActivity
import com.selvarex.cutpic.activitys.PortraitActivity
import com.selvarex.cutpic.activitys.SaveActivity
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.utils.SaveUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageServiceScreensTest {

    /** A 40×40 photo of a blue figure on a light backdrop, as the picker would hand over. */
    private fun photo(): File = TestPictures.write(40, 40, 0xF0F0F0, Color.BLUE)

    /** A 40×40 cut-out: the blue figure on a transparent backdrop. */
    private fun cutOutPicture(): File = TestPictures.write(40, 40, null, Color.BLUE)

    /** What bm, a capture of area, shows at point (x, y) of the 40×40 picture that image shows centred and fitted. */
    private fun atPicture(bm: Bitmap, area: View, x: Int, y: Int): Int {
        // The mapping assumes the 40×40 picture is scaled uniformly by the smaller view side and
        // centred, with the two window locations converting image coordinates to area coordinates.
        val image = area.findViewById<View>(R.id.imageView)
        val a = IntArray(2).also(area::getLocationInWindow)
        val i = IntArray(2).also(image::getLocationInWindow)
        val scale = minOf(image.width, image.height) / 40f
        // Example, with image at the area's origin and 400×300: scale = 300/40 = 7.5, horizontal
        // margin (400 − 300)/2 = 50. Point (3, 20) lands on x = 50 + 3.5·7.5 = 76.25 → 76 and y =
        // 0 + 20.5·7.5 = 153.75 → 153; the half adds pixel centres, toInt truncates.
        return bm.getPixel(
            (i[0] - a[0] + (image.width - 40 * scale) / 2 + (x + 0.5f) * scale).toInt(),
            (i[1] - a[1] + (image.height - 40 * scale) / 2 + (y + 0.5f) * scale).toInt())
    }

    /**
     * The TYPE extra defaults to 0; SaveActivity tests pass their own. The looper is idled once so
     * work posted during setup has run before the caller looks at views.
     */
    private fun <T : Activity> start(cls: Class<T>, key: String, path: String, type: Int = 0): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, path).putExtra("TYPE", type)
        return Robolectric.buildActivity(cls, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun awaitStarted(activity: Activity): Intent {
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the value is kept in
        // next on the pass that finds it rather than being read again afterwards.
        TestServer.waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /** Segment, then wait until the result swaps the segment button for export. */
    private fun cutOut(activity: Activity) {
        // The segment button turning GONE is the sign that the result arrived; the export button
        // must be visible in its place.
        TestServer.start()
        activity.click(R.id.segmentClick)
        TestServer.waitFor { activity.findViewById<View>(R.id.segmentClick).visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.exportClick).visibility)
    }

    /** Export, then tap saveClick or nextClick of the save sheet. */
    private fun exportThen(activity: Activity, button: Int) {
        activity.click(R.id.exportClick)
        // The sheet opened by exportClick is the newest dialog, so its saveClick or nextClick is
        // reached through getLatestDialog.
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    private fun tapItem(rv: RecyclerView, i: Int) {
        // A RecyclerView only binds holders for rows laid out, so the row is scrolled into view
        // and the looper idled; otherwise findViewHolderForAdapterPosition would return null.
        rv.scrollToPosition(i)
        ShadowLooper.idleMainLooper()
        rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    private fun bgColour(index: Int): Int {
        // Resource names are 1-based and zero-padded: index 5 gives bg_image05. Tests pass list
        // position + 1, e.g. position 4 → bgColour(5). The colour compared is the drawable's
        // top-left pixel.
        val id = RuntimeEnvironment.getApplication().resources
            .getIdentifier("bg_image%02d".format(index), "drawable", "com.selvarex.cutpic")
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().resources, id).getPixel(0, 0)
    }

    private fun framed(view: View): Boolean {
        val bm = SaveUtils.getViewBitmap(view)
        // Scans every pixel of the view's capture for one exact opaque colour, so a single
        // matching pixel anywhere counts as framed.
        return (0 until bm.width).any { x -> (0 until bm.height).any { y -> bm.getPixel(x, y) == 0xFF438EDB.toInt() } }
    }

    /** The saved cut-out: the backdrop transparent, the figure kept. */
    private fun assertSavedPng(path: String) {
        assertTrue(path, path.startsWith(Constants.outPutPath + "/") && path.endsWith(".png"))
        val bm = BitmapFactory.decodeFile(path)
        // The picture written by photo has a light backdrop, so a transparent (2, 2) shows the
        // backdrop was removed while the blue figure at (20, 20) was kept.
        assertEquals(Color.TRANSPARENT, bm.getPixel(2, 2))
        assertEquals(Color.BLUE, bm.getPixel(20, 20))
    }

    @Test
    fun portraitRefusesSaveBeforeCutOutThenSegmentsAndSaveOpensResultScreen() {
        val activity = start(PortraitActivity::class.java, "IMG", photo().path)
        // Exporting before any cut-out must only toast; the real save is tried again after cutOut.
        exportThen(activity, R.id.saveClick)
        assertEquals("请抠图后尝试保存..", ShadowToast.getTextOfLatestToast())

        cutOut(activity)
        exportThen(activity, R.id.saveClick)
        val next = awaitStarted(activity)
        assertEquals(SaveActivity::class.java.name, next.component!!.className)
        // TYPE 1 marks the portrait route, matching the 1/2 note in the goods test.
        assertEquals(1, next.getIntExtra("TYPE", 0))
        assertSavedPng(next.getStringExtra("FILENAME")!!)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun goodsSegmentsAndNextOpensBackgroundScreen() {
        val activity = start(GoodsActivity::class.java, "IMG", photo().path)
        cutOut(activity)
        exportThen(activity, R.id.nextClick)
        val next = awaitStarted(activity)
        assertEquals(BackGroundActivity::class.java.name, next.component!!.className)
        assertSavedPng(next.getStringExtra("IMGPATH")!!)
    }

    @Test
    fun goodsSaveOpensResultScreenThatPicksGoodsAgain() {
        val activity = start(GoodsActivity::class.java, "IMG", photo().path)
        cutOut(activity)
        exportThen(activity, R.id.saveClick)
        val next = awaitStarted(activity)
        assertEquals(SaveActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("TYPE", 0)) // SaveActivity: 1 → portrait, 2 → goods
    }

    @Test
    fun cutOutRefusedByTheServiceOrOfflineToastsAndClosesTheSpinner() {
        // The file is created as a 4×4 picture and then overwritten with text, so the path exists
        // but holds nothing decodable.
        val notAPicture = TestPictures.write(4, 4, 0).apply { writeText("no picture") }
        for (screen in listOf(PortraitActivity::class.java, GoodsActivity::class.java)) {
            // Each run resets ShadowToast so an earlier toast cannot satisfy the check; the
            // spinner dialog must close within the longer wait (60), the failure toast appear, and
            // the segment button stay visible since no result replaced it.
            val refusal = { picture: File ->
                val activity = start(screen, "IMG", picture.path)
                ShadowToast.reset()
                activity.click(R.id.segmentClick)
                val spinner = ShadowDialog.getLatestDialog()
                assertTrue(spinner.isShowing)
                TestServer.waitFor(60) { !spinner.isShowing }
                assertEquals(screen.simpleName, "处理失败...", ShadowToast.getTextOfLatestToast())
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.segmentClick).visibility)
            }
            TestServer.start()
            refusal(notAPicture)
            // The same checks run with a valid photo inside TestServer.offline, so the failure
            // there cannot come from the picture's content.
            TestServer.offline { refusal(photo()) }
        }
    }

    @Test
    fun saveScreenShowsFileSharesOrSaysNotInstalledPicksAgainAndCloses() {
        // Constants.outPutPath is fixed at first use, under an earlier test's storage: a FileProvider
        // root of this test holds the file instead
        val file = photo()
        val activity = start(SaveActivity::class.java, "FILENAME", file.path, 2)
        // The preview image is set after opening, so the test waits for a drawable before tapping.
        TestServer.waitFor { activity.findViewById<ImageView>(R.id.makeImage).drawable != null }

        mapOf(R.id.wxClick to "微信", R.id.qqClick to "QQ", R.id.pyqClick to "朋友圈", R.id.wbClick to "微博")
            .forEach { (id, name) ->
                activity.click(id)
                // With no package of that app installed, each button only toasts the app's name.
                assertEquals("您还没有安装$name", ShadowToast.getTextOfLatestToast())
            }

        // Installing the package through the shadow package manager changes the WeChat button from
        // toasting to starting an activity. The started intent wraps the share intent in
        // EXTRA_INTENT, and its stream Uri goes through the app's FileProvider authority and ends
        // in the file's name.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        activity.click(R.id.wxClick)
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.component!!.className)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.selvarex.cutpic.fileProvider", uri.authority)
        assertEquals(file.name, uri.lastPathSegment)

        // TestServer.allowPickerTap is called before startClick, and the started class must lie
        // under the picture selector library's package.
        TestServer.allowPickerTap()
        activity.click(R.id.startClick)
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))

        activity.click(R.id.closeClick)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backgroundTabsFillListTapSetsBackgroundImageTapTogglesEditingAndExportSavesComposedImage() {
        val activity = start(BackGroundActivity::class.java, "IMGPATH", cutOutPicture().path)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val area = activity.findViewById<View>(R.id.imgLayout)
        // Each of the first five tabs is selected and the looper idled so the list reloads before
        // its count is read.
        val counts = (0 until 5).map { tabs.getTabAt(it)!!.select(); ShadowLooper.idleMainLooper(); list.adapter!!.itemCount }
        assertEquals(listOf(20, 20, 10, 19, 20), counts)

        tabs.getTabAt(0)!!.select()
        // Tab 0, position 4, draws bg_image05 behind the figure, seen at the area's top-left
        // pixel; tab 2, position 5, instead sets a red ColorDrawable as the area background.
        tapItem(list, 4)
        assertEquals(bgColour(5), SaveUtils.getViewBitmap(area).getPixel(0, 0))
        tabs.getTabAt(2)!!.select()
        tapItem(list, 5)
        assertEquals(Color.RED, (area.background as ColorDrawable).color)

        val image = activity.findViewById<View>(R.id.imageView)
        // Each tap on the picture flips the framed state: on, off, on again.
        assertTrue(framed(image))
        image.performClick()
        assertFalse(framed(image))
        image.performClick()
        assertTrue(framed(image))

        // File names are listed before export so single can pick out the one new file; zero or
        // several new files fail.
        val before = File(Constants.outPutPath).list()!!.toSet()
        activity.click(R.id.exportClick)
        TestServer.waitFor { activity.isFinishing }
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast())
        val saved = File(Constants.outPutPath).listFiles()!!.single { it.name !in before }
        val bm = BitmapFactory.decodeFile(saved.path)
        assertEquals(Color.RED, bm.getPixel(0, 0)) // the chosen background reached the file
        // Point (3, 20) lies in the transparent backdrop of cutOutPicture, so the red background
        // must show through there while the figure stays blue.
        assertEquals(Color.RED, atPicture(bm, area, 3, 20)) // and shows around the figure
        assertEquals(Color.BLUE, atPicture(bm, area, 20, 20))
    }

    @Test
    fun backgroundNewestAndSceneryTabsShowTheirOwnImages() {
        val activity = start(BackGroundActivity::class.java, "IMGPATH", photo().path)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val area = activity.findViewById<View>(R.id.imgLayout)
        // Tab 3 and tab 4 are checked by title, and each one's first item must draw bg_image61 and
        // bg_image41 respectively.
        mapOf(3 to ("最新" to 61), 4 to ("风景" to 41)).forEach { (tab, expected) ->
            assertEquals(expected.first, tabs.getTabAt(tab)!!.text)
            tabs.getTabAt(tab)!!.select()
            tapItem(list, 0)
            assertEquals(bgColour(expected.second), SaveUtils.getViewBitmap(area).getPixel(0, 0))
        }
    }

    @Test
    fun backColorTapSetsBackgroundAndExportOpensResultScreenWithComposedImage() {
        val activity = start(BackColorActivity::class.java, "IMGPATH", cutOutPicture().path)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Position 10 of the 79 items maps to bg_image11; the colour must appear in the capture,
        // in the saved file's corner and around the figure.
        assertEquals(79, list.adapter!!.itemCount)
        tapItem(list, 10)
        val area = activity.findViewById<View>(R.id.imgLayout)
        assertEquals(bgColour(11), SaveUtils.getViewBitmap(area).getPixel(0, 0))

        activity.click(R.id.exportClick)
        val next = awaitStarted(activity)
        assertEquals(SaveActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("TYPE", 0))
        val path = next.getStringExtra("FILENAME")!!
        // The saved name must be exactly 13 digits and .png, directly under Constants.outPutPath.
        assertTrue(path, Regex(Regex.escape(Constants.outPutPath) + "/\\d{13}\\.png").matches(path))
        val bm = BitmapFactory.decodeFile(path)
        assertEquals(bgColour(11), bm.getPixel(0, 0))
        assertEquals(bgColour(11), atPicture(bm, area, 3, 20))
        assertEquals(Color.BLUE, atPicture(bm, area, 20, 20))
    }
}
