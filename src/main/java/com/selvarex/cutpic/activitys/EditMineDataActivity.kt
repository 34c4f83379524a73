/*
 * Runs a profile-editing screen. On start it fetches the user's info with the stored token and
 * fills the name and introduction fields. Tapping the head image opens a single-image picker; the
 * chosen path goes into imgUrl and shows as a circle. Saving turns the picked image into 256x256
 * PNG bytes, or an empty array if none was picked, and saveEdit sends them to the backend. Logout
 * calls deleteAccount, clears the token and restarts MainActivity. Each backend call runs in an IO
 * coroutine, and a nested Main launch then touches the views.
 */
package com.selvarex.cutpic.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.velrinex.backend.ContrastBackend
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.R
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.ActEditMineLayoutBinding
import com.selvarex.cutpic.utils.MathUtils
import com.selvarex.cutpic.utils.SaveUtils
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.GlideEngine
import com.selvarex.lib_base.utils.SPUtil
import com.selvarex.lib_base.utils.ToastUtil
import com.selvarex.cutpic.MainActivity
import com.selvarex.cutpic.utils.ActivityManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditMineDataActivity : LibBaseActivity() {
    companion object {
        /**
         * Starts this screen with a plain intent that carries no extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, EditMineDataActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Built in initView, shown only while a picked image is processed in saveData, and cancelled
     * before the upload or when decoding fails.
     */
    var loadDialog: Dialog? = null
    /**
     * Stays null until the picker returns an image, and saveData treats null or blank as "no new
     * picture".
     */
    var imgUrl: String? = null

    /**
     * Assigns the lateinit viewBinding, which must happen before any other method reads it.
     */
    override fun getLayoutId(): View {
        viewBinding = ActEditMineLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    private lateinit var viewBinding: ActEditMineLayoutBinding

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()
        // Touching outside cannot dismiss the loading dialog while an image is being prepared.
        loadDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_load, Gravity.CENTER)
        loadDialog!!.setCanceledOnTouchOutside(false)
        viewBinding.headClick.setOnClickListener {
            selectImg()
        }
        viewBinding.saveClick.setOnClickListener {
            saveData()
        }
        viewBinding.backClick.setOnClickListener {
            finish()

        }
        viewBinding.logoutClick.setOnClickListener {
            logOut()
        }
    }

    private fun initData() {
        // Reads the same store and key that logOut overwrites with null and saveData reads again.
        val token = SPUtil.getString(mContext, "apptoken", "apptoken_key")
        // The backend call runs off the main thread, and the nested Main launch is needed because
        // views can only be changed on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val contrastBackend = ContrastBackend.getInstance(mContext)
            val obtainUserInfo = contrastBackend.obtainUserInfo(token)
            val obtainUserInfoResponseData = obtainUserInfo.data
            lifecycleScope.launch(Dispatchers.Main) {
                // Only non-empty values are written, so missing or empty data leaves the fields as
                // the layout set them.
                if (!TextUtils.isEmpty(obtainUserInfoResponseData?.name)) {
                    viewBinding.usernameEdit.setText(obtainUserInfoResponseData?.name)
                }
                if (!TextUtils.isEmpty(obtainUserInfoResponseData?.introduction)) {
                    viewBinding.signatureEdit.setText(obtainUserInfoResponseData?.introduction)
                }
            }
        }
    }

    private fun selectImg() {
        // Set up for exactly one image in portrait with a camera entry, and isDirectReturnSingle
        // returns as soon as one image is tapped.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(true)
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // With at most one selection this loop runs once, and if several items came
                    // back, the last one would set imgUrl.
                    result.forEach { item ->
                        imgUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            item.realPath
                        } else {
                            item.path
                        }
                        Glide.with(mContext)
                            .load(imgUrl)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(viewBinding.headImg)
                    }
                }

                override fun onCancel() {
                    // 取消
                }
            })
    }

    private fun logOut() {
        // deleteAccount runs on IO, and the token clearing and navigation wait on Main until it
        // returns.
        lifecycleScope.launch(Dispatchers.IO){
            val contrastBackend = ContrastBackend.getInstance(mContext)
            val blueId = MathUtils.getBlueId(mContext)
            contrastBackend.deleteAccount(blueId)
            lifecycleScope.launch(Dispatchers.Main) {
            ToastUtil.showShort(mContext, "账号注销申请已提交，24小时内注销完毕，重新登录将会取消注销操作")
            // Writing null here changes what initData and saveData read as the token on later
            // visits.
            SPUtil.save(mContext,"apptoken","apptoken_key",null)
            finish()
            // This screen finishes first, then ActivityManager.exit runs, then MainActivity is
            // started with this activity's context.
            ActivityManager.exit()
            MainActivity.startActivity(mContext)
            }
        }
    }

    private fun  saveData(){

        val token = SPUtil.getString(mContext, "apptoken", "apptoken_key")
        val name = viewBinding.usernameEdit.text.toString()
        val introduction = viewBinding.signatureEdit.text.toString()
        // With no picked image, an empty ByteArray is sent as the image data.
        if(imgUrl.isNullOrBlank()){
            saveEdit(token,name,introduction,ByteArray(0))
        }else{
            loadDialog!!.show()
            val bitmap_raw = BitmapFactory.decodeFile(imgUrl)
            // decodeFile returns null for a file it cannot read or decode: nothing is sent then.
            if (bitmap_raw == null) {
                loadDialog!!.cancel()
                ToastUtil.showShort(mContext, "保存失败...请稍候再试")
                return
            }
            // The image is forced to a 256x256 square, so its aspect ratio is not kept.
            val bitmap = Bitmap.createScaledBitmap(bitmap_raw, 256, 256, true)// 按256x256重设图片大小
            // The file name is the current millisecond count, and it must match the path rebuilt
            // below with "/" and ".png" added.
            val fileName = System.currentTimeMillis().toString()
            lifecycleScope.launch(Dispatchers.IO) {
                SaveUtils.savePhotoToSDCard(
                    mContext,
                    bitmap,
                    Constants.outPutPath,
                    fileName
                )
                // Rebuilds the path that savePhotoToSDCard is expected to have written, so the
                // name and extension must stay in sync with SaveUtils.
                val file = File(Constants.outPutPath + "/" + fileName + ".png")
                val readFile = SaveUtils.readFile(file)
                // The dialog is closed on Main before the upload starts, so no indicator is shown
                // during the network call.
                lifecycleScope.launch(Dispatchers.Main) {
                    loadDialog!!.cancel()
                    saveEdit(token,name,introduction,readFile!!)
                }
            }
        }
    }

    /**
     * Both save paths end here: it uploads the fields and image bytes, shows the backend's message
     * on Main, and then closes the screen whatever that message says.
     */
    private fun saveEdit(token: String, name: String, introduction: String, readFile: ByteArray) {
        lifecycleScope.launch(Dispatchers.IO){
            val contrastBackend = ContrastBackend.getInstance(mContext)
            val editUserInfo = contrastBackend.editUserInfo(token,name,readFile,introduction)
            lifecycleScope.launch(Dispatchers.Main) {
            ToastUtil.showShort(mContext, editUserInfo.message)
                finish()
            }
        }
    }
}
