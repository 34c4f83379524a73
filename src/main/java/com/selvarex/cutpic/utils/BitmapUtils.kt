/*
 * Stateless bitmap helpers for scaling to exact sizes, picking a target size whose longer side is
 * at most 800 pixels, converting bitmaps to and from Base64, and filling a background behind an
 * image.
 */
package com.selvarex.cutpic.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /**
     * Scales to exactly x by y pixels, so the aspect ratio changes unless x/y matches
     * width/height; true enables filtering while resampling.
     */
    fun big(b: Bitmap, x: Float, y: Float): Bitmap {
        val width = b.width
        val height = b.height
        val matrix = Matrix()
        matrix.postScale(x / width, y / height)
        return Bitmap.createBitmap(b, 0, 0, width, height, matrix, true)
    }

    fun getCompressPicSize(
        curPicWidth: Int,
        curPicHeight: Int
    ): IntArray {
        // Example: 1920x1080 gives gcd 120 and a 16:9 ratio. The wider side picks 800/16 = 50, so
        // the result is 800x450. A ratio term above 800 makes best 0: the wider side is then
        // scaled to 800 directly.
        val gcd = getGCD(curPicWidth, curPicHeight)
        val x = curPicWidth / gcd
        val y = curPicHeight / gcd
        // Square images take the else branch, so 500x500 has a 1:1 ratio and becomes 800x800.
        var best =
            if (curPicWidth > curPicHeight) getOptimumGCD(x) else getOptimumGCD(y)
        if (best == 0) {
            return if (curPicWidth > curPicHeight) intArrayOf(800, curPicHeight * 800 / curPicWidth)
            else intArrayOf(curPicWidth * 800 / curPicHeight, 800)
        }
        return intArrayOf(best * x, best * y)
    }

    /**
     * Euclid's algorithm: for 1920 and 1080 the remainders go 840, 240, 120, 0, leaving 120.
     */
    fun   getGCD(w: Int, h: Int): Int {
        var w = w
        var h = h
        while (h != 0) {
            val tmp = w
            w = h
            h = tmp % h
        }
        return w
    }

    fun getOptimumGCD(ratio: Int): Int {
        return (800 / ratio)
    }

    fun base64EnCode(bitmap: Bitmap): String {//bitmap转base64
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 50 is ignored; the DEFAULT flag inserts line
        // breaks into the Base64 output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
        return android.util.Base64.encodeToString(stream.toByteArray(), android.util.Base64.DEFAULT)
    }


    fun sendImage(bmMsg: String?): Bitmap {
        val b = android.util.Base64.decode(bmMsg, android.util.Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(b, 0, b.size)
    }
    fun ScaleImgMax(bitmap: Bitmap,widthSize: Int,heightSize:Int):Bitmap{

        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        matrix.postScale(widthSize.toFloat() / width, heightSize.toFloat() / height)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }


    /**
     * The new bitmap is filled with color first and the original is drawn over it, so transparent
     * pixels show the color; the result keeps the original's size and config.
     */
    fun drawBg4Bitmap(color: Int, orginBitmap: Bitmap): Bitmap {
        val paint = Paint()
        paint.color = color
        val bitmap = Bitmap.createBitmap(orginBitmap.width, orginBitmap.height, orginBitmap.config)
        val canvas = Canvas(bitmap)
        canvas.drawRect(0F, 0F, orginBitmap.width.toFloat(), orginBitmap.height.toFloat(), paint)
        canvas.drawBitmap(orginBitmap, 0F, 0F, paint)
        return bitmap
    }
}
