package com.selvarex.cutpic

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Real pictures on disk for the image screens, and what the user sees of them. */
object TestPictures {
    /**
     * A PNG of w×h in one colour (null: transparent), as the picker would hand over a photo; with
     * a figure, the middle half of each side is a figure in that colour on the backdrop.
     */
    fun write(w: Int, h: Int, rgb: Int?, figure: Int? = null): File {
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        g.color = Color(rgb ?: 0, rgb == null)
        g.fillRect(0, 0, w, h)
        if (figure != null) {
            g.color = Color(figure)
            g.fillRect(w / 4, h / 4, w / 2, h / 2)
        }
        g.dispose()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked${System.nanoTime()}.png")
        ImageIO.write(image, "png", file)
        return file
    }

    fun read(path: String): BufferedImage = ImageIO.read(File(path))

    fun rgb(image: BufferedImage, x: Int, y: Int) = image.getRGB(x, y) and 0xFFFFFF

    /** Starts screen with the picture as its "IMG" extra. */
    fun <T : Activity> start(screen: Class<T>, picture: File): T {
        TestServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("IMG", picture.path)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The row at pos of a list, scrolled into view and laid out. */
    fun row(list: RecyclerView, pos: Int): View {
        list.scrollToPosition(pos)
        ShadowLooper.idleMainLooper()
        val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        list.measure(spec(320), spec(200))
        list.layout(0, 0, 320, 200)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Idles the main looper until the screen starts another one (network and IO; slow on a busy machine), and returns that intent. */
    fun nextStarted(activity: Activity): Intent {
        TestServer.waitFor(60) { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }
}
