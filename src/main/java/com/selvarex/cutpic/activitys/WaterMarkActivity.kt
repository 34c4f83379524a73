/*
 * Lets the user paint white strokes over a photo, uploads the photo with a mask built from those
 * strokes, and saves the image the service returns. onBaseCreate loads and rotates the picture at
 * imagePath, shows it, and gives the draw board a copy with a background colour. Touch-down and
 * undo/redo clicks move counts between backNumber and revocationNumber to switch the undo/redo
 * icons. startClick calls getCutImg, which saves a black-background mask, posts both files to
 * waterMark, and on status 200 passes the returned URL to savePhoto. savePhoto downloads the
 * image, has the media scanner index it, then opens SaveActivity. viewBinding is set in
 * getLayoutId, so that must run before onBaseCreate touches any view.
 */
package com.selvarex.cutpic.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.apkfuns.logutils.LogUtils
import com.selvarex.cutpic.utils.FileUtils
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.king.drawboard.view.DrawBoardView
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.WaterMarkBean
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.ActWatermarkLayoutBinding
import com.selvarex.cutpic.net.Api
import com.selvarex.cutpic.net.retrofitnet.ObserverResult
import com.selvarex.cutpic.net.retrofitnet.RequestClient
import com.selvarex.cutpic.utils.BitmapUtils
import com.selvarex.cutpic.utils.SaveUtils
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

class WaterMarkActivity : LibBaseActivity() {
    /**
     * Count of strokes that can be undone: it goes up on every touch-down on the board and moves
     * to revocationNumber on each undo.
     */
    private var backNumber = 0
    /**
     * Count of undone strokes that can be redone. For example, three strokes then two undos leave
     * backNumber at 1 and revocationNumber at 2.
     */
    private var revocationNumber = 0
    private lateinit var viewBinding: ActWatermarkLayoutBinding
    private var imageBitmap: Bitmap? = null


    private var isBack = false
    /**
     * Path of the source picture. It is decoded here and is also the file sent as the image_file
     * upload part.
     */
    var imagePath: String = ""
    var loadDialog: Dialog? = null

    companion object {
        /**
         * Puts the path under the key "IMG", which onBaseCreate reads back.
         */
        fun startActivity(context: Context, imgUrl: String) {
            val intent = Intent(context, WaterMarkActivity::class.java)
            intent.putExtra("IMG", imgUrl)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()
        // If the extra is absent, toString() on null gives the text "null", not a null value.
        imagePath = intent.getStringExtra("IMG").toString()
        // One dialog is created and reused for both the upload and the download. Outside touches
        // cannot close it while a request runs.
        loadDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_load, Gravity.CENTER)
        loadDialog!!.setCanceledOnTouchOutside(false)
        // Turns the decoded bitmap by the angle FileUtils.getBitmapDegree reports for the file, so
        // the display and the mask share one orientation.
        imageBitmap = FileUtils.rotateBitmapByDegree(
            BitmapFactory.decodeFile(
                imagePath
            ), FileUtils.getBitmapDegree(imagePath)
        )
        viewBinding.imageView.setImageBitmap(imageBitmap)

        //背景
        val color = ContextCompat.getColor(mContext, R.color.bg_colors)
        // The draw board works on a copy with the bg_colors background, while imageView keeps the
        // plain rotated bitmap.
        val newBitmap = BitmapUtils.drawBg4Bitmap(color, imageBitmap!!)
        viewBinding.drawBoardView.imageBitmap = newBitmap
        // Starting brush: 50px white freehand paths. The seek bar replaces the width later.
        viewBinding.drawBoardView.setLineStrokeWidth(50f)
        viewBinding.drawBoardView.setPaintColor(Color.WHITE)
        viewBinding.drawBoardView.setDrawMode(DrawBoardView.DRAW_PATH)

        //点击事件监听
        viewBinding.drawBoardView.setOnTouchListener { v, event ->
            when (event.action) {
                // Each press is counted as one undoable stroke, even a tap that draws little.
                MotionEvent.ACTION_DOWN -> {
                    backNumber += 1
                }
                MotionEvent.ACTION_MOVE -> {
                    isBack = true
                }
                MotionEvent.ACTION_UP -> {
                    viewBinding.backImgClick.setImageResource(R.drawable.back_icon)

                }
            }
            // Returning false leaves the event unconsumed, so DrawBoardView still draws the
            // stroke.
            false
        }
        viewBinding.startClick.setOnClickListener {
            // This local shadows the imageBitmap field. The mask comes from the board's bitmap,
            // not the original.
            val imageBitmap = viewBinding.drawBoardView.imageBitmap
            if (imageBitmap == null) {
                ToastUtil.showShort(mContext, "还未进行任何操作..")
                return@setOnClickListener
            }
            getCutImg(imageBitmap)
        }
        // 返回
        viewBinding.backImgClick.setOnClickListener {
            viewBinding.recoverImgClick.setImageResource(R.drawable.recover_icon)
            // The guard keeps the counter from going below zero. The icon turns gray once no undo
            // is left.
            if (backNumber > 0) {
                revocationNumber += 1
                backNumber -= 1
                viewBinding.drawBoardView.undo()
                if (backNumber == 0) {
                    viewBinding.backImgClick.setImageResource(R.drawable.back_gray_icon)
                }
            }
        }
        // 还原
        viewBinding.recoverImgClick.setOnClickListener {
            viewBinding.backImgClick.setImageResource(R.drawable.back_icon)
            // Mirrors undo: a redo returns one stroke to backNumber and grays the icon when
            // revocationNumber reaches 0.
            if (revocationNumber > 0) {
                backNumber += 1
                revocationNumber -= 1
                viewBinding.drawBoardView.redo()
                if (revocationNumber == 0) {
                    viewBinding.recoverImgClick.setImageResource(R.drawable.recover_gray_icon)
                }
            }
        }

        //退出
        viewBinding.backClick.setOnClickListener {
            finish()
        }


        viewBinding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // The width changes only when the thumb is released. Progress 0 gives a width of 0f.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewBinding.drawBoardView.setLineStrokeWidth(seekBar.progress.toFloat())

            }
        })
    }


    /**
     * Saves the mask on the IO dispatcher, then builds and sends the upload from the main
     * dispatcher. The dialog stays up until the result or error handler cancels it.
     */
    private fun getCutImg(bitmap: Bitmap) {
        loadDialog!!.show()
        //保存图片到本地
        lifecycleScope.launch(Dispatchers.IO) {
            // The board bitmap over a black background becomes the mask_file part.
            val maskedBitmap =
                BitmapUtils.drawBg4Bitmap(Color.BLACK, bitmap)
            // The same timestamped name is used below to reopen the file as
            // outPutPath/maskingName.png. That path must match where savePhotoToSDCard writes.
            val maskingName =
                "masking-" + DateUtils.parseTimeinSecToString(System.currentTimeMillis(), 13)
            SaveUtils.savePhotoToSDCard(
                mContext,
                maskedBitmap,
                Constants.outPutPath,
                maskingName
            )
            // This launch runs only after the save call returns inside the IO coroutine, so the
            // mask file is written before it is read.
            lifecycleScope.launch(Dispatchers.Main) {
                val maskFile =
                    File(Constants.outPutPath + "/" + maskingName + ".png")
                val maskBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), maskFile)

                val imageFile = File(imagePath)
                val imageBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), imageFile)


                // A multipart form with fields image_file, mask_file and sync set to "1".
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "image_file",
                        imageFile.name,
                        imageBody
                    )
                    .addFormDataPart(
                        "mask_file",
                        maskFile.name,
                        maskBody
                    ).addFormDataPart("sync", "1").build()
                val api = RequestClient.getUrlApi(Constants.ZTAPI, 1)
                api.waterMark(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverResult<String>() {
                        override fun onResult(result: String) {
                            LogUtils.e("result========$result")
                            // The temporary mask is deleted on IO, then control moves to Main to
                            // parse the JSON and update the UI.
                            lifecycleScope.launch(Dispatchers.IO) {
                                maskFile.delete()
                                lifecycleScope.launch(Dispatchers.Main) {
                                    loadDialog!!.cancel()
                                    val data = Gson().fromJson(
                                        result,
                                        WaterMarkBean::class.java
                                    )
                                    // Only status 200 counts as success. Its data.image URL is
                                    // handed to savePhoto; any other status shows a failure toast.
                                    if (data.status == 200) {
                                        savePhoto(data.data!!.image)
                                    } else {
                                        ToastUtil.showShort(mContext, "处理失败...")
                                    }
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // On failure the mask is removed and the dialog closed, so it does not
                            // block the screen.
                            maskFile.delete()
                            ToastUtil.showShort(mContext, "处理失败...")
                            loadDialog!!.cancel()
                        }
                    })
            }
        }
    }


    /**
     * Downloads imageUrl into outPutPath under a timestamp name ending in .png. It shows the
     * dialog again and then hands off to SaveActivity.
     */
    fun savePhoto(imageUrl: String?) {
        loadDialog!!.show()
        val formatTime =
            DateUtils.parseTimeinSecToString(System.currentTimeMillis(), 13) + ".png"
        Api(mContext).download(
            imageUrl,
            Constants.outPutPath,
            formatTime,
            object : IBaseRequestImp<File>() {
                override fun onRequestSuccess(file: File) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The existence check makes sure the download left a file before it is
                        // shown or scanned.
                        if (file.exists()) {
                            // The media scan broadcast lets the gallery list the new file.
                            val intent =
                                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            val uri = Uri.fromFile(file)
                            intent.data = uri
                            sendBroadcast(intent)
                            loadDialog!!.cancel()
                            // Opens SaveActivity with the saved path and mode 4, then closes this
                            // screen.
                            SaveActivity.startActivity(mContext, file.absolutePath, 4)
                            finish()
                        } else {
                            ToastUtil.showShort(mContext, "处理失败..")
                            loadDialog!!.cancel()
                        }
                    }
                }
            })
    }

    /**
     * Inflates the binding and sets viewBinding, which onBaseCreate depends on.
     */
    override fun getLayoutId(): View {
        viewBinding = ActWatermarkLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
