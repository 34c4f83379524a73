/*
 * Shows an image whose path arrives in the launching intent, then offers two paths: export the
 * local image as is, or have a remote service produce a sized, recoloured version. The size dialog
 * stores the chosen background colour and millimetre size in mPicBean, and getCutImg later reads
 * that state to build a multipart upload. A successful upload returns a JSON result whose image
 * URL savePhoto downloads before handing the file to SaveActivity. loadDialog is shown before each
 * asynchronous path and cancelled on every branch where that path ends. viewBinding is only
 * assigned in getLayoutId, so every view access depends on that having run first.
 */
package com.selvarex.cutpic.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.IdentificationBean
import com.selvarex.cutpic.beans.PicBean
import com.selvarex.cutpic.beans.SizeBean
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.ActIdentificationLayoutBinding
import com.selvarex.cutpic.net.Api
import com.selvarex.cutpic.net.retrofitnet.ObserverResult
import com.selvarex.cutpic.net.retrofitnet.RequestClient
import com.selvarex.cutpic.utils.RecyUtils
import com.selvarex.cutpic.utils.SaveUtils
import com.selvarex.cutpic.utils.baserecycler.RecyclerAdapter
import com.selvarex.cutpic.utils.baserecycler.RecyclerViewHolder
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

class IdentificationActivity : LibBaseActivity() {
    private lateinit var viewBinding: ActIdentificationLayoutBinding
    private lateinit var sizeDialog: Dialog
    lateinit var loadDialog: Dialog
    /**
     * Filled from the "IMG" extra; both saveImage and getCutImg read the original image from this
     * path.
     */
    private var imagePath = ""
    /**
     * Holds the pending selection: the colour buttons write bgColor, and size-list clicks write
     * mmWidth and mmHeight; getCutImg treats a dimension of 0 as not yet chosen.
     */
    private var mPicBean = PicBean()
    /**
     * This one list instance backs the adapter, so sizeData refills it in place instead of
     * replacing it.
     */
    private val sizeRecyclerList = arrayListOf<SizeBean>()
    private lateinit var sizeRecyclerAdapter: RecyclerAdapter<SizeBean>

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()
        initView()
        viewBinding.backClick.setOnClickListener {
            finish()
        }
        viewBinding.segmentClick.setOnClickListener {
            sizeDialog.show()
        }
        viewBinding.exportClick.setOnClickListener {
            saveImage()
        }
    }

    private fun initView() {
        // A missing extra yields the literal text "null" here, because toString on a null String?
        // returns that text.
        imagePath = intent.getStringExtra("IMG").toString()
        Glide.with(mContext).load(imagePath).into(viewBinding.imgView)

        // Preset to the same value as the blue button, so an upload sent without tapping any
        // colour still carries a colour.
        mPicBean.bgColor = "438EDB"

        //初始化
        loadDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_load, Gravity.CENTER)
        loadDialog.setCanceledOnTouchOutside(false)

        sizeDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_size, Gravity.CENTER)
        sizeDialog.setCanceledOnTouchOutside(false)
        sizeDialog.findViewById<TextView>(R.id.startClick).setOnClickListener {
            getCutImg()
        }
        sizeDialog.findViewById<TextView>(R.id.blueClick).setOnClickListener {
            mPicBean.bgColor = "438EDB"
        }
        sizeDialog.findViewById<TextView>(R.id.whiteClick).setOnClickListener {
            mPicBean.bgColor = "FFFFFF"
        }
        sizeDialog.findViewById<TextView>(R.id.redClick).setOnClickListener {
            mPicBean.bgColor = "FF0000"
        }
        sizeDialog.findViewById<TextView>(R.id.blueWhiteClick).setOnClickListener {
            mPicBean.bgColor = "438EDB"
        }

        val sizeRecyclerView = sizeDialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Each category button rebuilds the list with unchecked items, but mPicBean keeps the last
        // chosen width and height, so a size picked earlier still applies while nothing is
        // highlighted.
        sizeDialog.findViewById<RadioButton>(R.id.cunButton).setOnClickListener {
            sizeData(Constants.cunTitle, Constants.cunContent, Constants.cunWidth, Constants.cunHeight)
        }
        sizeDialog.findViewById<RadioButton>(R.id.certificateButton).setOnClickListener {
            sizeData(Constants.certificateTitle, Constants.certificateContent, Constants.certificateWidth, Constants.certificateHeight)
        }
        sizeDialog.findViewById<RadioButton>(R.id.examButton).setOnClickListener {
            sizeData(Constants.examTitle, Constants.examContent, Constants.examWidth, Constants.examHeight)
        }
        sizeDialog.findViewById<RadioButton>(R.id.visaButton).setOnClickListener {
            sizeData(Constants.visaTitle, Constants.visaContent, Constants.visaWidth, Constants.visaHeight)
        }

        // bindData resets every row to the gray outline before applying the blue one, so a
        // recycled holder never keeps the blue outline of another item.
        sizeRecyclerAdapter = object : RecyclerAdapter<SizeBean>(sizeRecyclerList) {
            override fun bindData(holder: RecyclerViewHolder, item: SizeBean, position: Int) {
                holder.setText(R.id.adapterTitle, item.title)
                holder.setText(R.id.adapterContent, item.content)
                val fatherLayout = holder.findViewById<ConstraintLayout>(R.id.fatherLayout)
                fatherLayout.setBackgroundResource(R.drawable.corners_storke_gray_12)
                if (item.check) {
                    fatherLayout.setBackgroundResource(R.drawable.corners_storke_blue_12)
                }
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.adapter_size
            }
        }
        RecyUtils.setRyLayoutManagerHor(sizeRecyclerView, mContext)
        sizeRecyclerView.adapter = sizeRecyclerAdapter
        // Copies the item's sizes into mPicBean, then clears every check flag and sets only this
        // one, so at most one row shows as selected after the full rebind.
        sizeRecyclerAdapter.setOnItemClickListener { view, position ->
            mPicBean.mmWidth = sizeRecyclerList[position].width
            mPicBean.mmHeight = sizeRecyclerList[position].height
            for (sizeBean in sizeRecyclerList) {
                sizeBean.check = false
            }
            sizeRecyclerList[position].check = true
            sizeRecyclerAdapter.notifyDataSetChanged()
        }

        // Loads the first category up front so the list is not empty the first time the dialog
        // opens.
        sizeData(Constants.cunTitle, Constants.cunContent, Constants.cunWidth, Constants.cunHeight)
    }

    /**
     * The four arrays are parallel and indexed by title's size: three titles build items 0 to 2,
     * and a shorter content, width or height array would throw an index exception.
     */
    private fun sizeData(title: Array<out String>, content: Array<String>, width: Array<Int>, height: Array<Int>) {
        sizeRecyclerList.clear()
        for (i in title.indices) {
            val sizeBean = SizeBean(title[i], content[i], width[i], height[i], false)
            sizeRecyclerList.add(sizeBean)
        }
        sizeRecyclerAdapter.notifyDataSetChanged()
    }

    /**
     * Decoding and writing happen on the IO dispatcher; the timestamp name is reused to find the
     * result, so a name of 123 is judged by whether outPutPath/123.png exists.
     */
    private fun saveImage() {
        loadDialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            val saveFileName = System.currentTimeMillis().toString()
            val bitmap = BitmapFactory.decodeFile(imagePath)
            SaveUtils.savePhotoToSDCard(mContext, bitmap, Constants.outPutPath, saveFileName)
            // Moves back to the main thread because the dialog, toast and activity start all touch
            // the UI.
            lifecycleScope.launch(Dispatchers.Main) {
                val file = File(Constants.outPutPath + "/" + saveFileName + ".png")
                if (file.exists()) {
                    loadDialog.cancel()
                    IdentificationColorActivity.startActivity(mContext, file.absolutePath)
                    finish()
                } else {
                    ToastUtil.showShort(mContext, "保存失败...请稍候再试")
                    loadDialog.cancel()
                }
            }
        }
    }

    /**
     * Both dimensions must be non-zero, which only happens after a size item has been clicked.
     */
    private fun getCutImg() {
        if (mPicBean.mmWidth == 0) {
            ToastUtil.showShort(mContext, "请选择尺寸..")
            return
        } else if (mPicBean.mmHeight == 0) {
            ToastUtil.showShort(mContext, "请选择尺寸..")
            return
        }
        sizeDialog.dismiss()
        loadDialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            val file = File(imagePath)
            val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
            // Sends the file with its name and the chosen options as form fields; a width of 25
            // and a height of 35 give a size field of "25x35", and the colour is sent as six hex
            // digits with no leading mark.
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image_file", file.name, requestBody)
                .addFormDataPart("sync", "1")
                .addFormDataPart("size", mPicBean.mmWidth.toString() + "x" + mPicBean.mmHeight)
                .addFormDataPart("format", "png")
                .addFormDataPart("bg_color", mPicBean.bgColor)
                .build()
            val api = RequestClient.getUrlApi(Constants.ZTAPI, 1)
            // Subscribes on the IO scheduler and observes on the main thread, so onResult and
            // onError run where the UI can be touched.
            api.getCertificateImg(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverResult<String>() {
                    override fun onResult(result: String) {
                        LogUtils.e("result=====$result")
                        // The response arrives as a raw string and is parsed here; only status 200
                        // counts as success, and then data must be present or the !! throws.
                        val bean = Gson().fromJson(result, IdentificationBean::class.java)
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (bean.status == 200) {
                                savePhoto(bean.data!!.image)
                            } else {
                                ToastUtil.showShort(mContext, "处理失败...")
                                loadDialog.cancel()
                            }
                        }
                    }

                    // Cancelling here matters because loadDialog cannot be dismissed by touching
                    // outside it.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastUtil.showShort(mContext, "处理失败...")
                        loadDialog.cancel()
                    }
                })
        }
    }

    /**
     * Saves the result under outPutPath, with a name built from the current time by DateUtils.
     */
    fun savePhoto(imageUrl: String?) {
        val fileName = "${DateUtils.parseTimeinSecToString(System.currentTimeMillis(), 13)}.png"
        Api(mContext).download(imageUrl, Constants.outPutPath, fileName,
            object : IBaseRequestImp<File>() {
                override fun onRequestSuccess(file: File) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (file.exists()) {
                            // Broadcasts a media-scanner scan for the new file so that gallery
                            // apps can index it before the next screen opens.
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            intent.data = Uri.fromFile(file)
                            sendBroadcast(intent)
                            loadDialog.cancel()
                            SaveActivity.startActivity(mContext, file.absolutePath, 5)
                            finish()
                        } else {
                            ToastUtil.showShort(mContext, "处理失败..")
                            loadDialog.cancel()
                        }
                    }
                }

            })
    }

    /**
     * The only place viewBinding is assigned; the inflated root becomes the screen content.
     */
    override fun getLayoutId(): View {
        viewBinding = ActIdentificationLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    companion object {
        /**
         * Stores the path under the same "IMG" key that initView reads.
         */
        fun startActivity(context: Context, imgUrl: String) {
            val intent = Intent(context, IdentificationActivity::class.java)
            intent.putExtra("IMG", imgUrl)
            context.startActivity(intent)
        }
    }
}
