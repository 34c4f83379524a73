/*
 * Lets the user pick a style image and a content image, sends both as Base64 in a JSON body to a
 * remote endpoint, then downloads the returned image, adds it to the gallery and opens
 * SaveActivity. The style image starts from the "IMG" extra, and the picker can replace either
 * slot. The picker writes styleBase64 and imageBase64, and the segment button reads them before it
 * calls fuseImage. onBaseCreate must run first, because it creates loadDialog, which fuseImage and
 * savePhoto use.
 */
package com.selvarex.cutpic.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.FuseBean
import com.selvarex.cutpic.beans.JsonBean
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.net.Api
import com.selvarex.cutpic.net.retrofitnet.RequestClient
import com.selvarex.lib_base.funinterfaces.IBaseRequestImp
import com.selvarex.cutpic.utils.DateUtils
import com.selvarex.lib_base.utils.GlideEngine
import com.selvarex.lib_base.utils.ToastUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.selvarex.cutpic.net.retrofitnet.ObserverResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

class FuseActivity : BaseActivity() {
    /**
     * Lateinit, so any use before onBaseCreate assigns it throws.
     */
    lateinit var loadDialog: Dialog
    /**
     * Each access calls findViewById again; nothing is cached.
     */
    private val styleImage get() = findViewById<android.widget.ImageView>(R.id.styleImage)
    private val imageView get() = findViewById<android.widget.ImageView>(R.id.imageView)
    private val backClick get() = findViewById<android.view.View>(R.id.backClick)
    private val segmentClick get() = findViewById<android.view.View>(R.id.segmentClick)
    /**
     * Holds the style image bytes as Base64. An empty string means not loaded, which the check in
     * the segment listener relies on.
     */
    var styleBase64: String = ""
    /**
     * Only the picker with index 2 sets this, so it stays empty until the user picks a content
     * image.
     */
    var imageBase64: String = ""

    companion object {
        /**
         * onBaseCreate reads imgUrl back under the "IMG" key.
         */
        fun startActivity(context: Context, imgUrl: String) {
            val intent = Intent(context, FuseActivity::class.java)
            intent.putExtra("IMG", imgUrl)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_fuse_layout
    }


    override fun onApiCreate(): Api? {
        return null
    }


    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()
        loadDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_load, Gravity.CENTER)
        loadDialog.setCanceledOnTouchOutside(false)

        // The extra is both loaded by Glide and read as a filesystem path by Files.readAllBytes,
        // so it must name a readable local file or onBaseCreate throws.
        val imageUrl = intent.getStringExtra("IMG")
        Glide.with(mContext).load(imageUrl).into(styleImage)
        styleBase64 = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(imageUrl)))
        backClick.setOnClickListener {
            finish()
        }

        // Index 1 routes the picked image to the style slot and index 2 to the content slot; see
        // selectImage.
        styleImage.setOnClickListener { selectImage(1) }

        imageView.setOnClickListener { selectImage(2) }


        segmentClick.setOnClickListener {
            // Both strings start empty, so the request stays blocked until each slot has been
            // filled.
            if (imageBase64.isBlank() || styleBase64.isBlank()) {
                ToastUtil.showShort(mContext, "请上传图片..")
            } else {
                fuseImage()
            }
        }
    }

    private fun fuseImage() {
        loadDialog.show()
        // JsonBean receives the content image first and the style image second.
        val jsonBean = JsonBean(imageBase64, styleBase64)
        val dataJson = Gson().toJson(jsonBean)
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            dataJson
        )
        val fuseApi =
            RequestClient.getUrlApi(Constants.DEFAULTURL, 3)


        // The request runs on the IO scheduler, and its callbacks run on the main thread, so they
        // can show toasts and touch the dialog.
        fuseApi.getMigrationImg(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<String>() {
                override fun onResult(result: String) {
                    LogUtils.e("result===${result}")
                    // A FuseBean code of 0 counts as success, and its data is passed to savePhoto
                    // as the download source.
                    val fuse = Gson().fromJson(result, FuseBean::class.java)
                    if (fuse.code == 0) {

                        savePhoto(fuse.data)
                    } else {
                        ToastUtil.showShort(mContext, "处理失败...")
                        loadDialog.cancel()
                    }
                    loadDialog.cancel()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtil.showShort(mContext, "处理失败...")
                    loadDialog.cancel()
                }
            })
    }

    private fun savePhoto(imagePath: String) {
        // The name is the current time formatted by DateUtils plus ".png", so it changes on each
        // call.
        val fileName =
            DateUtils.parseTimeinSecToString(System.currentTimeMillis(), 13) + ".png"
        Api(mContext).download(
            imagePath,
            Constants.outPutPath,
            fileName,
            object : IBaseRequestImp<File>() {
                override fun onRequestSuccess(t: File) {
                    // The UI work runs on the main dispatcher inside lifecycleScope, so it is
                    // cancelled if the activity is destroyed first.
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (!t.exists()) {
                            ToastUtil.showShort(mContext, "处理失败..")
                            loadDialog.cancel()
                        } else {
                            // Add the downloaded file to the system gallery
                            try {
                                // A FileNotFoundException is only logged, and the flow still goes
                                // on to SaveActivity with the downloaded path.
                                MediaStore.Images.Media.insertImage(
                                    contentResolver,
                                    t.absolutePath, fileName, null
                                )
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace();
                            }
                            // Finishing here means Back from SaveActivity does not return to this
                            // screen.
                            SaveActivity.startActivity(mContext, t.absolutePath, 4)
                            loadDialog.cancel()
                            finish()
                        }
                    }

                }
            })
    }

    private fun selectImage(index: Int) {
        // Configured for exactly one image, single mode with direct return, no camera tile and
        // portrait orientation.
        PictureSelector.create(this@FuseActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // With at most one selection the loop runs once; the whole file is read into
                    // memory before Base64 encoding.
                    for (media: LocalMedia in result) {
                        val imgPath =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                media.realPath
                            } else {
                                media.path
                            }
                        val imageBitmapBase =
                            Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(imgPath)))
                        // Any index other than 1 or 2 encodes the file but stores nothing.
                        if (index == 1) {
                            Glide.with(mContext).load(imgPath).into(styleImage)
                            styleBase64 = imageBitmapBase
                        } else if (index == 2) {
                            Glide.with(mContext).load(imgPath).into(imageView)
                            imageBase64 = imageBitmapBase
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }
}
