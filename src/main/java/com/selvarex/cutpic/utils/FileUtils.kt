package com.selvarex.cutpic.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.IOException

object FileUtils {

    /**
     * Full paths of the files in dir whose names end with either extension (case ignored),
     * newest first. A missing folder gives an empty list.
     */
    fun getFilePaths(dir: String, ext1: String, ext2: String): List<String> {
        val files = File(dir).listFiles() ?: return emptyList()
        return files.filter {
            it.isFile && (it.name.endsWith(ext1, true) || it.name.endsWith(ext2, true))
        }.sortedByDescending { it.lastModified() }.map { it.absolutePath }
    }

    /**
     * Returns bitmap turned clockwise by degree; 0 returns the same bitmap.
     */
    fun rotateBitmapByDegree(bitmap: Bitmap, degree: Int): Bitmap {
        if (degree % 360 == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * The rotation the photo's EXIF orientation asks for: 0, 90, 180 or 270. An unreadable file
     * gives 0.
     */
    fun getBitmapDegree(path: String): Int {
        return try {
            when (ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            0
        }
    }
}
