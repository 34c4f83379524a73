/*
 * Previews a finished image from a file path and lets the user either share it to an installed app
 * or pick a new gallery image to restart one of the editing screens. startActivity supplies the
 * path and a type code, and onBaseCreate stores the path in saveImageAbsPath, which getUrl turns
 * into a content Uri. Share buttons go through estimateApp, which checks the package with
 * isAppInstall before shareImage sends an explicit intent. The start button runs getPicture, whose
 * result is routed by the same type code.
 */
package com.selvarex.cutpic.activitys

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.FileProvider
import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.R
import com.selvarex.cutpic.databinding.ActSaveLayoutBinding
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.GlideEngine
import com.selvarex.lib_base.utils.ToastUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import java.io.File

class SaveActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActSaveLayoutBinding
    private var loadDialog: Dialog? = null
    private var saveImageAbsPath = ""

    companion object{
        /**
         * 启动保存页
         */
        fun startActivity(context: Context, filePath: String, type: Int){
            val intent = Intent(context,SaveActivity::class.java)
            intent.putExtra("FILENAME",filePath)
            intent.putExtra("TYPE", type)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()
        loadDialog = PopUpDialog.btmMatchLog(
                mContext,
                R.layout.popup_load,
                Gravity.CENTER
            )
        loadDialog!!.setCanceledOnTouchOutside(false)
        val fileName = intent.getStringExtra("FILENAME")
        val type = intent.getIntExtra("TYPE", 0)
        // The !! throws NullPointerException if the activity was started without FILENAME, so
        // launches must go through startActivity.
        saveImageAbsPath = fileName!!
        Glide.with(mContext).load(fileName).into(viewBinding.makeImage)
        viewBinding.startClick.setOnClickListener {
            getPicture(type)
        }
        viewBinding.closeClick.setOnClickListener {
            finish()
        }

        viewBinding.wxClick.setOnClickListener {
            // getUrl() is evaluated before estimateApp checks installation, so the Uri is built on
            // every tap even when the app is missing. The first and third buttons target one
            // package but name different share activities.
            estimateApp("com.tencent.mm","微信",getUrl(),"com.tencent.mm.ui.tools.ShareImgUI")
        }

        viewBinding.qqClick.setOnClickListener {
            estimateApp("com.tencent.mobileqq","QQ",getUrl(),"com.tencent.mobileqq.activity.JumpActivity")
        }

        viewBinding.pyqClick.setOnClickListener {
            estimateApp("com.tencent.mm","朋友圈",getUrl(),"com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }

        viewBinding.wbClick.setOnClickListener {
            estimateApp("com.sina.weibo","微博",getUrl(),"com.sina.weibo.composerinde.ComposerDispatchActivity")
        }
    }
    /**
     * 保存图片文件的Uri
     */
    private fun getUrl(): Uri {
        val file = File(this.saveImageAbsPath)
        // The authority is this app's package name plus .fileProvider and must match a provider
        // declared for the app; getUriForFile throws IllegalArgumentException when no provider has
        // that authority or the file lies outside its configured roots.
        return FileProvider.getUriForFile(mContext,packageName + ".fileProvider", file)
    }
    /**
     * 获取图片
     */
    private fun getPicture(type: Int){
        // Opens an image-only gallery requiring exactly one pick, with no camera tile and portrait
        // orientation; with direct return on, tapping the image returns at once.
        PictureSelector.create(this)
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
                    for (media in result){
                        var path: String?
                        // 获取图片资源
                        path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            media.realPath
                        else
                            media.path
                        // Codes map 1 to PortraitActivity, 2 to GoodsActivity, 3 to
                        // BackColorActivity, 4 to WaterMarkActivity and 5 to
                        // IdentificationActivity, each followed by finish() so this screen leaves
                        // the back stack; any other code, such as the default 0, does nothing and
                        // leaves this screen open.
                        when(type){
                            1 -> {
                                PortraitActivity.startActivity(mContext, path!!)
                                finish()
                            }
                            2 ->{
                                GoodsActivity.startActivity(mContext, path!!)
                                finish()
                            }
                            3 ->{
                                BackColorActivity.startActivity(mContext, path!!)
                                finish()
                            }
                            5 ->{
                                IdentificationActivity.startActivity(mContext, path!!)
                                finish()
                            }
                            4 ->{
                                WaterMarkActivity.startActivity(mContext,path!!)
                                finish()
                            }
                        }
                    }
                }
                override fun onCancel() {
                }
            })
    }
    /**
     * 跳转指定APP
     * @param pack App包名
     * @param packName App名称
     * @param uri 分享地址
     * @param cls 制定分享的类
     */
    private fun estimateApp(pack: String, packName: String, uri: Uri, cls: String){
        if(!isAppInstall(mContext,pack)){
            ToastUtil.showShort(mContext,"您还没有安装$packName")
        }else {
            shareImage(pack, uri, cls)
        }
    }
    /**
     * 检测APP是否存在
     * @param context
     * @param appPackageName
     * @return
     */
    private fun isAppInstall(context: Context, appPackageName: String): Boolean {
        // Scans every installed package for an exact name match and returns on the first hit.
        val packageInfos = context.packageManager.getInstalledPackages(0)
        val size = packageInfos.size
        for (i in 0 until size) {
            if (appPackageName == packageInfos.get(i).packageName) {
                return true
            }
        }
        return false
    }
    /**
     * 指定分享
     */
    private fun shareImage(pack: String, uri: Uri, cls: String) {
        try {
            val intent = Intent()
            // The explicit component sends straight to cls inside pack, with the image passed as
            // the SEND stream extra.
            intent.component = ComponentName(pack, cls)
            intent.setAction("android.intent.action.SEND")
            intent.setType("image/*")
            intent.putExtra("android.intent.extra.STREAM", uri)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(Intent.createChooser(intent, "分享"))
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("e======" + e.message)
            ToastUtil.showShort(mContext,"分享失败")
        }

    }

    override fun getLayoutId(): View{
        // viewBinding is assigned only here, so onBaseCreate's accesses need this to have run
        // first.
        viewBinding = ActSaveLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }


}
