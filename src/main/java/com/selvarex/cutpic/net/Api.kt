package com.selvarex.cutpic.net

import android.content.Context
import com.selvarex.lib_base.funinterfaces.IBaseRequestImp
import com.selvarex.lib_base.net.LibApi
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Plain HTTP calls of the app that are not Retrofit endpoints.
 */
class Api(context: Context) : LibApi(context) {

    /**
     * Downloads url into dirPath/fileName on OkHttp's background threads, then hands that file to
     * the callback. After a null or invalid url, a failed call or a non-2xx answer the file does not
     * exist, which the callers check.
     */
    fun download(url: String?, dirPath: String, fileName: String, callback: IBaseRequestImp<File>) {
        val file = File(dirPath, fileName)
        val httpUrl = url?.let { HttpUrl.parse(it) }
        if (httpUrl == null) {
            callback.onRequestSuccess(file)
            return
        }
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onRequestSuccess(file)

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (it.isSuccessful) {
                            File(dirPath).mkdirs()
                            file.outputStream().use { out -> it.body()!!.byteStream().copyTo(out) }
                        }
                    }
                } catch (e: IOException) {
                    file.delete()
                }
                callback.onRequestSuccess(file)
            }
        })
    }

    companion object {
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        }
    }
}
