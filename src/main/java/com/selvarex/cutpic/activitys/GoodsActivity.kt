/*
 * Sends a local image, given by path, to a remote segmentation service, shows the returned result
 * and saves it. initView loads the path into the preview and builds a loading dialog and a save
 * dialog, and initData wires the back, export and segment buttons. getCutImg uploads the file as a
 * multipart form and stores the returned image URL in saveImageUrl. saveImage later downloads that
 * URL into Constants.outPutPath before opening the next screen. Both network paths show loadDialog
 * first and cancel it on each outcome.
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

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.GoodsBean
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.ActGoodsLayoutBinding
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

/**
 * 抠图界面：上传图片进行分割，并保存结果
 */
class GoodsActivity : LibBaseActivity() {
    private lateinit var viewBinding: ActGoodsLayoutBinding
    public var loadDialog: Dialog? = null
    private var saveDialog: Dialog? = null
    private var bitmap: Bitmap? = null
    private var requestBitmap: Bitmap? = null
    /**
     * Holds the result URL from getCutImg and stays empty until a request returns status 200;
     * saveImage passes it to the download as is.
     */
    private var saveImageUrl = ""
    private var file: File? = null

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()
        // The path arrives under the key "IMG" set by the companion's startActivity, and the same
        // string feeds the preview, bitmap and file.
        var path = this.intent.getStringExtra("IMG")
        Glide.with(mContext).load(path).into(viewBinding.imgView)
        bitmap = BitmapFactory.decodeFile(path)
        file = File(path)
        loadDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_load, Gravity.CENTER)
        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        // The loading dialog must stay up while a request runs, so outside touches cannot dismiss
        // it; each result path cancels it instead.
        loadDialog!!.setCanceledOnTouchOutside(false)
        // Both save choices go through saveImage: 1 leads to the preview screen, 2 to the
        // background chooser.
        saveDialog!!.findViewById<TextView>(R.id.saveClick).setOnClickListener {
            saveImage(1)
        }
        saveDialog!!.findViewById<TextView>(R.id.nextClick).setOnClickListener {
            saveImage(2)
        }
        saveDialog!!.findViewById<TextView>(R.id.cancelClick).setOnClickListener {
            saveDialog!!.cancel()
        }
    }

    private fun saveImage(showType: Int) {
        saveDialog!!.cancel()
        loadDialog!!.show()
        // The name is built from the current time plus ".png". savePath reuses it, so the path
        // handed to the next screen matches where download writes the file.
        var fileName = DateUtils.parseTimeinSecToString(System.currentTimeMillis(), 13) + ".png"
        var savePath = Constants.outPutPath + "/" + fileName
        Api(mContext).download(
            saveImageUrl,
            Constants.outPutPath,
            fileName,
            object : IBaseRequestImp<File>() {
                override fun onRequestSuccess(file: File) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Success is judged by the file being on disk; if it is missing, the
                        // failure toast is shown.
                        if (file.exists()) {
                            // Asks the media scanner to index the new PNG so it appears in
                            // galleries.
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            intent.data = Uri.fromFile(file)
                            sendBroadcast(intent)
                            loadDialog!!.cancel()
                            // Example: saveClick passes 1 and opens SaveActivity with savePath and
                            // 2, while nextClick passes 2 and opens BackGroundActivity; either way
                            // this screen finishes.
                            if (showType == 1) {
                                //跳转到预览界面
                                SaveActivity.startActivity(mContext, savePath, 2)
                                finish()
                            } else if (showType == 2) {
                                //跳转到选择背景界面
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
        // Building the body runs on the IO dispatcher; the Rx chain then subscribes on the io
        // scheduler and delivers results on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val body = RequestBody.create(MediaType.parse("image/*"), file)
            // The image_file part carries the upload under the file's own name, and sync is sent
            // as "1".
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image_file", file!!.name, body)
                .addFormDataPart("sync", "1")
                .build()
            val api = RequestClient.getUrlApi(Constants.ZTAPI, 1)
            api.getPortraitImg(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverResult<String>() {

                    override fun onResult(result: String) {
                        // The raw string is parsed into GoodsBean; only status 200 counts as
                        // success, and then data.image must be non-null.
                        val bean = Gson().fromJson(result, GoodsBean::class.java)
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (bean.status == 200) {
                                saveImageUrl = bean.data!!.image!!
                                Glide.with(mContext).load(saveImageUrl).into(viewBinding.imgView)
                                // Hiding segment and showing export blocks a second upload and
                                // offers saving only once saveImageUrl is filled.
                                viewBinding.segmentClick.visibility = View.GONE
                                viewBinding.exportClick.visibility = View.VISIBLE
                                loadDialog!!.cancel()
                            } else {
                                ToastUtil.showShort(mContext, "处理失败...")
                                loadDialog!!.cancel()
                            }
                        }
                    }

                    // Request failures arrive here on the main thread; the dialog is closed so the
                    // screen becomes usable again.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastUtil.showShort(mContext, "处理失败...")
                        loadDialog!!.cancel()
                    }
                })
        }
    }

    override fun getLayoutId(): View {
        // viewBinding is assigned here; initView and initData read it, so this must run before
        // onBaseCreate.
        viewBinding = ActGoodsLayoutBinding.inflate(layoutInflater)
        return viewBinding.root;
    }

    companion object {
        /**
         * img should be a readable file path, since GoodsActivity decodes and uploads it.
         */
        fun startActivity(context: Context, img: String) {
            val intent = Intent(context, GoodsActivity::class.java)
            intent.putExtra("IMG", img)
            context.startActivity(intent)
        }
    }
}
