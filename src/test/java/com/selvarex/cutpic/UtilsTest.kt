/*
 * Plain JUnit tests of two static helpers: DateUtils.getWeekEndTime, whose epoch seconds are
 * formatted back in the default time zone, and BitmapUtils.getCompressPicSize, which scales the
 * longer side to 800.
 */
package com.selvarex.cutpic

import com.selvarex.cutpic.utils.BitmapUtils
import com.selvarex.cutpic.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class UtilsTest {

    @Test
    fun weekOfADateRunsFromMondayToSundayNight() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val at = { seconds: Long -> format.format(seconds * 1000) }
        // 2026-12-17 is a Thursday and 2026-12-20 a Sunday; both give that Sunday at 23:59:59.
        assertEquals("2026-12-20 23:59:59", at(DateUtils.getWeekEndTime("2026-12-17")))
        assertEquals("2026-12-20 23:59:59", at(DateUtils.getWeekEndTime("2026-12-20")))
    }

    @Test
    fun compressedSizeKeepsTheRatioWithTheWiderSideAt800() {
        assertArrayEquals(intArrayOf(800, 450), BitmapUtils.getCompressPicSize(1920, 1080))
        // 1080 × 800 / 1921 is 449.77, so the shorter side is truncated to 449 rather than
        // rounded.
        assertArrayEquals(intArrayOf(800, 449), BitmapUtils.getCompressPicSize(1921, 1080))
        assertArrayEquals(intArrayOf(449, 800), BitmapUtils.getCompressPicSize(1080, 1921))
    }
}
