/*
 * Smoke tests for screens and views outside the main flows. Each builds one component directly,
 * with no TestServer, and checks a single outcome: the select screen stays open, the web view
 * loads the asset named by its url extra, ScaleImageView's scale after its first layout, and the
 * image height FallsAdapter sets when a far row is bound first.
 */
package com.selvarex.cutpic

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selvarex.cutpic.activitys.SelectActivity
import com.selvarex.cutpic.activitys.WebViewActivity
import com.selvarex.cutpic.beans.CreationBean
import com.selvarex.cutpic.utils.FallsAdapter
import com.selvarex.cutpic.views.ScaleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest {

    @Test
    fun selectScreenOpens() {
        val activity = Robolectric.buildActivity(SelectActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun webViewLoadsTheAssetPageItIsGiven() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java).putExtra("url", "privacy")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("file:///android_asset/privacy.html", shadowOf(activity.findViewById<WebView>(R.id.week)).lastLoadedUrl)
    }

    @Test
    fun scaleImageViewFitsThePictureFromItsFirstDraw() {
        val view = ScaleImageView(ApplicationProvider.getApplicationContext())
        view.setImgBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        view.layout(0, 0, 400, 200) // wider than the picture: its height bounds the fit
        assertEquals(2f, view.currentScale)
    }

    @Test
    fun fallsAdapterBindsARowFarDownFirst() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        @Suppress("UNCHECKED_CAST")
        val adapter = FallsAdapter(context, ArrayList((0 until 10).map { CreationBean("", "$it") }))
            as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(RecyclerView(context), 0)
        adapter.bindViewHolder(holder, 7)
        // The bound image height must fall anywhere in 400 to 699.
        assertTrue(holder.itemView.findViewById<View>(R.id.adapterImg).layoutParams.height in 400..699)
    }
}
