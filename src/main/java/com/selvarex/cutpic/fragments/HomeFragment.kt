/*
 * Home screen where each of seven tiles opens a single-image gallery picker and sends the chosen
 * file path to one of seven editing screens. viewCreated calls SaveUtils.accessToken and then
 * wires the tiles in initClick. Each tile passes an integer code from 1 to 7 to getPicture, and
 * the picker callback uses that code to pick the destination. The viewBinding field is set in
 * getLayoutId and read by initClick, so inflation must already have run when viewCreated is
 * called.
 */
package com.selvarex.cutpic.fragments

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.github.gabrielbb.cutout.CutOut
import com.selvarex.cutpic.R
import com.selvarex.cutpic.activitys.BackColorActivity
import com.selvarex.cutpic.activitys.GoodsActivity
import com.selvarex.cutpic.activitys.IdentificationActivity
import com.selvarex.cutpic.activitys.OcrActivity
import com.selvarex.cutpic.activitys.PortraitActivity
import com.selvarex.cutpic.activitys.WaterMarkActivity
import com.selvarex.cutpic.databinding.FrgHomeLayoutBinding
import com.selvarex.cutpic.utils.JudgeUtils
import com.selvarex.cutpic.utils.PermissionUtils
import com.selvarex.cutpic.utils.SaveUtils
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.selvarex.lib_base.LibBaseFragment
import com.selvarex.lib_base.utils.GlideEngine
import com.selvarex.lib_base.utils.ToastUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import java.io.File
import java.util.ArrayList

class HomeFragment : LibBaseFragment() {

    /**
     * Assigned only in getLayoutId, so reading it before that call throws the lateinit exception.
     */
    private lateinit var viewBinding: FrgHomeLayoutBinding
    private var loadDialog: Dialog? = null

    override fun getLayoutId(): View {
        viewBinding = FrgHomeLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs each time the view is created, before any tile becomes clickable.
        SaveUtils.accessToken()
        initClick()
    }


    private fun initClick() {
        // Built with the popup_load layout and centred, and touching outside will not dismiss it.
        loadDialog = PopUpDialog.btmMatchLog(
            mContext,
            R.layout.popup_load,
            Gravity.CENTER
        )
        loadDialog!!.setCanceledOnTouchOutside(false)
        viewBinding.apply {
            // Each tile passes its code to getPicture: portrait is 1, goods 2, colour 3,
            // artificial 4, watermark 5, picture 6 and fuse 7.
            perSionCutClick.setOnClickListener {
                if (PermissionUtils.judgePermission(requireActivity())) {
                    if (JudgeUtils.judge(mContext)) getPicture(1)
                }
            }
            goodsClick.setOnClickListener {
                if (PermissionUtils.judgePermission(requireActivity())) {
                    if (JudgeUtils.judge(mContext)) getPicture(2)
                }
            }
            // Unlike the other six tiles, this one only needs the permission check and skips
            // JudgeUtils.judge.
            colorClick.setOnClickListener {
                if (PermissionUtils.judgePermission(requireActivity())) {
                    getPicture(3)
                }
            }
            artificialClick.setOnClickListener {
                if (PermissionUtils.judgePermission(requireActivity())) {
                    if (JudgeUtils.judge(mContext)) getPicture(4)
                }
            }
            wateMarkClick.setOnClickListener {
                if (PermissionUtils.judgePermission(requireActivity())) {
                    if (JudgeUtils.judge(mContext)) getPicture(5)
                }
            }
            pictureClick.setOnClickListener {
                if (PermissionUtils.judgePermission(requireActivity())) {
                    if (JudgeUtils.judge(mContext)) getPicture(6)
                }
            }
            fuseClick.setOnClickListener {
                if (PermissionUtils.judgePermission(requireActivity())) {
                    if (JudgeUtils.judge(mContext)) getPicture(7)
                }
            }
        }
    }

    /**
     * The function code comes from initClick. The picker allows exactly one image in single mode,
     * returns as soon as it is chosen, offers the camera and stays in portrait.
     */
    private fun getPicture(function: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())// 设置主题
            .setMaxSelectNum(1)// 设置最大图片选择数量
            .setMinSelectNum(1)// 设置最小选择数量
            .setImageSpanCount(4)// 每行显示个数
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(true)// 是否显示拍照按钮
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (itemLocalMedia in result) {
                        //获取到图片路径，进行下一步处理
                        val path: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            itemLocalMedia.realPath
                        } else {
                            itemLocalMedia.path
                        }
                        // A null or blank path shows a toast and returns from onResult, which ends
                        // the loop. Since at most one image can be picked, that item is the only
                        // one.
                        if (path.isNullOrBlank()) {
                            ToastUtil.showShort(mContext, "无效图片，请重新选择")
                            return
                        }
                        // Codes outside 1 to 7 do nothing. For example, the watermark tile passes
                        // 5, which opens WaterMarkActivity with the path.
                        when (function) {
                            1 -> PortraitActivity.startActivity(mContext, path)
                            2 -> GoodsActivity.startActivity(mContext, path)
                            3 -> BackColorActivity.startActivity(mContext, path)
                            // The file is wrapped in a file Uri and cut out with a border and no
                            // crop. Because it is started with requireActivity(), the result goes
                            // to the host activity rather than to this fragment.
                            4 -> CutOut.activity().src(Uri.fromFile(File(path))).bordered().noCrop()
                                .start(requireActivity())
                            5 -> WaterMarkActivity.startActivity(mContext, path)
                            6 -> IdentificationActivity.startActivity(mContext, path)
                            7 -> OcrActivity.startActivity(mContext, path)
                        }
                    }
                }

                // Cancelling the picker leaves the home screen unchanged.
                override fun onCancel() {

                }
            })
    }

}
