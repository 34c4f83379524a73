/*
 * Tests the OCR screen against TestServer with real rendered pictures. setUp clears
 * App.accessToken, so the first segment tap only fetches a token and asks for a retry, and
 * recognition happens on the second tap. Results come back in a dialog whose copy button either
 * fills the clipboard and closes the screen, or toasts that there is nothing to copy. A preset
 * unknown token drives the error-code path.
 */
package com.selvarex.cutpic

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selvarex.cutpic.activitys.OcrActivity
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.net.retrofitnet.RequestClient
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OcrActivityTest {

    @Before
    fun setUp() {
        TestServer.start()
        App.accessToken = null
    }

    /** A picture with the given printed lines, black on white. */
    private fun picture(vararg lines: String): String {
        // Set before any AWT use, so images and fonts can be made without a display.
        System.setProperty("java.awt.headless", "true")
        // Height grows 90 per line: two lines give 900×300 with baselines at y 110 and 200; no
        // lines give a blank white 900×120.
        val image = BufferedImage(900, 120 + 90 * lines.size, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        g.color = Color.BLACK
        g.font = Font(Font.SANS_SERIF, Font.PLAIN, 56)
        lines.forEachIndexed { i, line -> g.drawString(line, 40, 110 + 90 * i) }
        g.dispose()
        // Each call overwrites the same ocr.png in the app's cache directory.
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "ocr.png")
        ImageIO.write(image, "png", file)
        return file.absolutePath
    }

    private fun open(path: String) = Robolectric.buildActivity(
        OcrActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), OcrActivity::class.java).putExtra("IMG", path)
    ).setup().get()

    private fun recognise(activity: OcrActivity) {
        activity.findViewById<TextView>(R.id.segmentClick).performClick()
    }

    @Test
    fun recognisesThePrintedLinesAndCopiesThem() {
        val activity = open(picture("HELLO WORLD", "CUT PICTURE"))
        // no token yet: the first tap fetches one and asks to retry
        recognise(activity)
        assertEquals("请重试..", ShadowToast.getTextOfLatestToast())
        // The token arrives after the toast, so the test waits for App.accessToken before tapping
        // again.
        TestServer.waitFor { App.accessToken != null }

        recognise(activity)
        // The dialog may exist before its text is filled, so the wait is on non-empty dialogText.
        TestServer.waitFor(60) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialogText)?.text?.isNotEmpty() == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("HELLO WORLD\nCUT PICTURE", dialog.findViewById<TextView>(R.id.dialogText).text.toString())

        dialog.findViewById<TextView>(R.id.copyClick).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HELLO WORLD\nCUT PICTURE", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun serviceErrorShowsItsCode() {
        // A token preset before opening skips the fetch step, so the first tap already reaches the
        // service and its error code appears in the toast.
        App.accessToken = "not-issued"
        val activity = open(picture("HELLO"))
        recognise(activity)
        TestServer.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("处理失败") == true }
        assertEquals("处理失败..错误码：110。请联系客服..", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyResultCannotBeCopied() {
        val activity = open(picture())
        recognise(activity)
        TestServer.waitFor { App.accessToken != null }
        recognise(activity)
        TestServer.waitFor(60) { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.copyClick) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.copyClick).performClick()
        assertEquals("暂无可复制内容", ShadowToast.getTextOfLatestToast())
        // With nothing copied, the screen stays open.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun textRecognitionEndpointTakesThePictureAsAMultipartPart() {
        // Nothing is asserted on the result; the test passes when building the request with a
        // multipart image part throws nothing.
        RequestClient.getUrlApi(Constants.BD, 2).getOcr(MultipartBody.Part.createFormData("image", "picture"))
    }
}
