package com.selvarex.cutpic.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.util.Log
import android.view.View
import com.selvarex.cutpic.App
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.net.retrofitnet.ObserverResult
import com.selvarex.cutpic.net.retrofitnet.RequestClient
import com.selvarex.lib_base.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

object SaveUtils {

    /**
     * Draws the view, background included, into a new bitmap of its size. A view that has not
     * been laid out yet is measured and laid out at its wanted size first.
     */
    fun getViewBitmap(view: View): Bitmap {
        if (view.width <= 0 || view.height <= 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Writes bitmap as <dirPath>/<name>.png, adds it to the gallery and toasts the outcome.
     */
    fun savePhotoToSDCard(context: Context, bitmap: Bitmap?, dirPath: String, name: String) {
        if (bitmap == null) {
            ToastUtil.showShort(context, "保存失败")
            return
        }
        val file = File(dirPath, "$name.png")
        try {
            File(dirPath).mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            Log.e("SaveUtils", "save failed: ${e.message}")
            file.delete()
            ToastUtil.showShort(context, "保存失败")
            return
        }
        MediaScannerConnection.scanFile(
            context, arrayOf(file.absolutePath), arrayOf("image/png"), null
        )
        ToastUtil.showShort(context, "已保存至相册")
    }

    /**
     * The whole file, or null when it cannot be read.
     */
    fun readFile(file: File): ByteArray? {
        return try {
            file.readBytes()
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Fetches the OCR access token and keeps it in App.accessToken. Asynchronous: the token is
     * set on the main thread once the answer arrives; a failed call leaves it unchanged.
     */
    fun accessToken() {
        RequestClient.getUrlApi(Constants.BD, 2)
            .getAccessToken(Constants.BDDEFAULT, Constants.BDAPIKEY, Constants.BDSECRETKEY)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<String>() {
                override fun onResult(result: String) {
                    try {
                        val token = JSONObject(result).optString("access_token")
                        if (token.isNotBlank()) App.accessToken = token
                    } catch (e: JSONException) {
                        Log.e("SaveUtils", "token answer is not JSON: $result")
                    }
                }
            })
    }
}
