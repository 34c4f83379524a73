/*
 * Checks that the guide has three pages and that the start button on the last one opens
 * MainActivity and finishes the guide.
 */
package com.selvarex.cutpic

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.selvarex.cutpic.activitys.GuidanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GuidanceActivityTest {

    @Test
    fun guidePagesEndWithStartButtonThatOpensMain() {
        val activity = Robolectric.buildActivity(GuidanceActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.mViewPager)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        // Runs the main-thread work queued by the page change before the start button is looked
        // up.
        ShadowLooper.idleMainLooper()
        val start = activity.findViewById<TextView>(R.id.btn_start)
        assertEquals("立即体验", start.text.toString())
        start.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
