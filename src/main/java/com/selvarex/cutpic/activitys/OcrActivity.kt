/*
 * Displays an image whose file path arrives in the "IMG" extra and, when the segment button is
 * tapped, posts it as base64 form data to an OCR endpoint, then shows the recognised lines in a
 * dialog that can copy them. getLayoutId inflates the binding, initView loads the image and builds
 * both dialogs, and initData wires the buttons. getOcrImg runs the request asynchronously and
 * moves every UI update back to the main thread. Copying the text closes the dialog and finishes
 * the activity.
 */
package com.selvarex.cutpic.activitys

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.App
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.OcrBean
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.ActOcrLayoutBinding
import com.selvarex.cutpic.utils.Base64
import com.selvarex.cutpic.utils.SaveUtils
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.ToastUtil
import com.apkfuns.logutils.LogUtils

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class OcrActivity : LibBaseActivity() {

    /**
     * Assigned only in getLayoutId; initView and initData both read it, so getLayoutId has to run
     * before onBaseCreate.
     */
    private lateinit var viewBinding: ActOcrLayoutBinding

    private var bitmap: Bitmap? = null

    private var imagePath : String? = null

    private lateinit var loadDialog: Dialog

    private lateinit var textDialog: Dialog

    private lateinit var dialogText : TextView

    companion object {

        /**
         * The path travels under the "IMG" key and is read back in initView.
         */
        fun startActivity(context: Context, img: String) {
            val intent = Intent(context, OcrActivity::class.java)
            intent.putExtra("IMG", img)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {

        initView()

        initData()
    }

    private fun initView() {
        // 初始化沉浸式
        ImmersionBar.with(this).init()
        setStatusBar()

        // Null when the activity is started without the "IMG" extra.
        imagePath = intent.getStringExtra("IMG")

        Glide.with(mContext).load(imagePath).into(viewBinding.imgView)

        bitmap = BitmapFactory.decodeFile(imagePath)

        loadDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_load, Gravity.CENTER)

        textDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_text, Gravity.CENTER)
        dialogText = textDialog.findViewById<TextView>(R.id.dialogText)

        // When the text is blank, a toast is shown and the dialog stays open; otherwise
        // copyTextToClipboard also ends the activity.
        textDialog.findViewById<TextView>(R.id.copyClick).setOnClickListener {
            val content = dialogText.text.toString()
            if(content.isBlank()){
                ToastUtil.showShort(mContext, "暂无可复制内容")
                return@setOnClickListener
            }

            copyTextToClipboard(content)
        }

        loadDialog.setCanceledOnTouchOutside(false)
    }

    private fun initData() {
        viewBinding.backClick.setOnClickListener {
            finish()
        }


        viewBinding.segmentClick.setOnClickListener {
            getOcrImg()
        }
    }

    // 识别文字
    private fun getOcrImg() {
        // Shown first so that each exit below cancels it: missing token, network failure, or a
        // parsed response.
        loadDialog.show()

        val accessToken = App.accessToken
        // Without a token, no request is sent. The code calls SaveUtils.accessToken() and asks the
        // user to tap again.
        if (accessToken.isNullOrBlank()){
            SaveUtils.accessToken()

            ToastUtil.showShort(mContext, "请重试..")
            loadDialog.cancel()
            return
        }


        val base64 = Base64.getFileContentAsBase64(imagePath!!, true);


        // The token goes in the query string, while the image goes in the form body as
        // image=<base64>.
        val url = Constants.BD + "/rest/2.0/ocr/v1/accurate_basic?access_token=" + accessToken

        val mediaType = MediaType.parse("application/x-www-form-urlencoded")
        val body = RequestBody.create(mediaType, "image=$base64")

        val request: Request = Request.Builder().url(url).method("POST", body)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .addHeader("Accept", "application/json")
            .build()

        // OkHttp runs these callbacks off the main thread, so the UI work is launched on Main
        // through lifecycleScope, which is cancelled when the activity is destroyed.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                lifecycleScope.launch(Dispatchers.Main) {
                    LogUtils.e("e====" + e.message)

                    loadDialog.cancel()
                    ToastUtil.showShort(mContext, "处理失败..")
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // Read on the callback thread before switching threads, because string() does
                // blocking I/O and the body can be consumed only once.
                val responseStr = response.body()!!.string()
                lifecycleScope.launch(Dispatchers.Main) {
                    loadDialog.cancel()
                    val ocrBean = Gson().fromJson(responseStr, OcrBean::class.java)
                    // An error reply is recognised by a non-null error_msg, and its error_code is
                    // shown to the user.
                    if(ocrBean.error_msg != null){
                        ToastUtil.showShort(mContext, "处理失败..错误码：${ocrBean.error_code}。请联系客服..")
                        return@launch
                    }

                    val words = ocrBean.words_result!!

                    val builder = StringBuffer()

                    // Puts a newline between entries and none after the last, so the results "a",
                    // "b", "c" become "a\nb\nc".
                    for (i in 0 until words.size){

                        if (i == words.size - 1){
                            builder.append("${words[i].words}")
                        } else {
                            builder.append("${words[i].words}\n")
                        }
                    }

                    dialogText.text = builder.toString()

                    textDialog.show()
                }
            }
        })
    }

    /**
     * Copies the text as a plain-text clip labelled "label", closes the text dialog and then
     * finishes the activity.
     */
    fun copyTextToClipboard(text: String) {
        val clipboard = mContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)

        ToastUtil.showShort(mContext, "已复制到剪切板")

        textDialog.cancel()

        finish()
    }

    /**
     * Supplies the content view to the base class and keeps the binding for later view lookups.
     */
    override fun getLayoutId(): View {
        viewBinding = ActOcrLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

}
