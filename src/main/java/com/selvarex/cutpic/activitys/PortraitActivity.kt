/*
 * Shows a local image, uploads it to a portrait cutout service, and lets the user save or reuse
 * the returned cutout. The segment button calls getCutImg, which posts the file as a multipart
 * form. A response with status 200 stores the cutout URL in saveImageUrl and swaps the segment
 * button for the export button. Export opens a bottom save dialog whose two actions call
 * saveImage. saveImage downloads the cutout under a timestamp name, asks the media scanner to
 * index it, then opens SaveActivity or BackGroundActivity with that path and finishes. A centered
 * load dialog covers each network step.
 */
package com.selvarex.cutpic.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.GoodsBean
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.ActPortraitLayoutBinding
import com.selvarex.cutpic.net.Api
import com.selvarex.cutpic.net.retrofitnet.ObserverResult
import com.selvarex.cutpic.net.retrofitnet.RequestClient
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.funinterfaces.IBaseRequestImp
import com.selvarex.cutpic.utils.DateUtils
import com.selvarex.lib_base.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PortraitActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActPortraitLayoutBinding
    private var loadDialog: Dialog? = null
    private var bitmap: Bitmap? = null
    private var file: File? = null
    private var saveDialog: Dialog? = null
    /**
     * Stays empty until a cutout succeeds, so both save actions check isBlank and show a toast
     * instead of downloading before any cutting has happened.
     */
    private var saveImageUrl = ""


    companion object {
        /**
         * img must be a local file path, because initView passes the same string to Glide,
         * BitmapFactory.decodeFile and File under the "IMG" key.
         */
        fun startActivity(context: Context, img: String) {
            val intent = Intent(context, PortraitActivity::class.java)
            intent.putExtra("IMG", img)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()
        val stringExtra = intent.getStringExtra("IMG")
        Glide.with(mContext).load(stringExtra)
            .into(viewBinding.imgView)
        bitmap = BitmapFactory.decodeFile(stringExtra)
        // This File is what getCutImg uploads, so the image shown and the image sent come from the
        // same path.
        file = File(stringExtra)
        loadDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_load, Gravity.CENTER)
        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        // Outside touches cannot dismiss the load dialog, so it stays up until a request callback
        // cancels it.
        loadDialog!!.setCanceledOnTouchOutside(false)
        saveDialog!!.findViewById<TextView>(R.id.saveClick).setOnClickListener {
            if (saveImageUrl.isBlank()) {
                ToastUtil.showShort(mContext, "请抠图后尝试保存..")
                return@setOnClickListener
            }
            saveImage(1)
        }
        saveDialog!!.findViewById<TextView>(R.id.nextClick).setOnClickListener {
            if (saveImageUrl.isBlank()) {
                ToastUtil.showShort(mContext, "请抠图后尝试保存..")
                return@setOnClickListener
            }
            saveImage(2)
        }
        saveDialog!!.findViewById<TextView>(R.id.cancelClick).setOnClickListener {
            saveDialog!!.cancel()
        }
    }

    /**
     * type ==1 直接保存-》 SaveActivity
     * type==2 换背景-》 BackGroundActivity
     */
    private fun saveImage(type: Int) {
        // Closes the choice sheet before the load dialog appears, so the two dialogs never show
        // together.
        saveDialog!!.cancel()
        loadDialog!!.show()
        val fileName = DateUtils.parseTimeinSecToString(System.currentTimeMillis(), 13) + ".png"
        // Built from the same directory and fileName given to download, so the path handed to the
        // next screen points at the downloaded file.
        val savePath = Constants.outPutPath + "/" + fileName
        Api(mContext).download(saveImageUrl, Constants.outPutPath, fileName, object : IBaseRequestImp<File>() {
            override fun onRequestSuccess(file: File) {
                // The success callback's thread is not fixed here, so the dialog, broadcast and
                // navigation are moved onto the main thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (file.exists()) {
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        intent.data = Uri.fromFile(file)
                        // The scanner broadcast makes the new PNG show up in gallery apps without
                        // waiting for a rescan.
                        sendBroadcast(intent)// 通知相册刷新
                        loadDialog!!.cancel()
                        // Any type other than 1 or 2 opens no screen but still reaches the finish
                        // below.
                        if (type == 1) {
                            SaveActivity.startActivity(mContext, savePath, 1)
                            finish()
                        } else if (type == 2) {
                            BackGroundActivity.startActivity(mContext, savePath)
                            finish()
                        }
                        finish()
                    } else {
                        loadDialog!!.cancel()
                        ToastUtil.showShort(mContext, "保存失败...请稍候再试")
                    }
                }
            }
        })
    }

    private fun initData() {
        viewBinding.backClick.setOnClickListener {
            finish()
        }
        viewBinding.exportClick.setOnClickListener {
            saveDialog!!.show()
        }
        viewBinding.segmentClick.setOnClickListener {
            getCutImg()
        }
    }

    private fun getCutImg() {
        loadDialog!!.show()
        // Building the request body runs on the IO dispatcher, and subscribeOn(Schedulers.io())
        // keeps the upload off the main thread too.
        lifecycleScope.launch(Dispatchers.IO) {
            val body: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image_file", file!!.name, body)
                .addFormDataPart("sync", "1")
                .build()
            RequestClient.getUrlApi(Constants.ZTAPI, 1)
                .getPortraitImg(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverResult<String>() {
                    override fun onResult(result: String) {
                        LogUtils.e("result=======" + result)
                        // The raw string is parsed into GoodsBean, and its status field alone
                        // decides success or failure.
                        val bean = Gson().fromJson(result, GoodsBean::class.java)
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Only status 200 stores the cutout URL and swaps the segment button
                            // for export, so cutting runs once per screen; any other status shows
                            // a toast.
                            if (bean.status == 200) {
                                // The double-bang throws if a 200 response has no data or image,
                                // and the load dialog would stay open.
                                saveImageUrl = bean.data!!.image!!
                                Glide.with(mContext).load(saveImageUrl)
                                    .into(viewBinding.imgView)
                                viewBinding.segmentClick.visibility = View.GONE
                                viewBinding.exportClick.visibility = View.VISIBLE
                                loadDialog!!.cancel()
                            } else {
                                ToastUtil.showShort(mContext, "处理失败...")
                                loadDialog!!.cancel()
                            }
                        }
                    }

                    // observeOn(mainThread) means this already runs on the main thread, so the
                    // toast and dialog cancel need no dispatcher switch.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastUtil.showShort(mContext, "处理失败...")
                        loadDialog!!.cancel()
                    }
                })
        }
    }

    override fun getLayoutId(): View {
        // viewBinding is assigned only here, so this must run before initView and initData, which
        // both read it.
        viewBinding = ActPortraitLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
