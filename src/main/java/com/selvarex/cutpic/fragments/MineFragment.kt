/*
 * Shows the user's profile page. When the view is created, it shows or hides the upgrade controls
 * based on a stored boolean, and wires each row to open an activity, clear the cache or open a
 * store listing. Every onResume reads the stored token again and fetches the user info on the IO
 * dispatcher, then posts the name and introduction to the main thread. viewBinding is assigned in
 * getLayoutId and must exist before viewCreated or onResume touch it.
 */
package com.selvarex.cutpic.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrinex.backend.ContrastBackend
import com.velrinex.backend.entity.response.ObtainUserInfoResponseData
import com.selvarex.cutpic.activitys.EditMineDataActivity
import com.selvarex.cutpic.activitys.FeedBackActivity
import com.selvarex.cutpic.activitys.PayActivity
import com.selvarex.cutpic.activitys.PrivacyActivity
import com.selvarex.cutpic.activitys.SettingActivity
import com.selvarex.cutpic.activitys.VersionActivity
import com.selvarex.cutpic.databinding.FrgMineLayoutBinding
import com.selvarex.cutpic.utils.CacheUtils
import com.selvarex.lib_base.LibBaseFragment
import com.selvarex.lib_base.utils.SPUtil
import com.selvarex.lib_base.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineFragment : LibBaseFragment() {
    lateinit var viewBinding:FrgMineLayoutBinding
    /**
     * fragment布局文件
     */
    override fun getLayoutId(): View {
        // Assigned here rather than at construction, because inflating needs the fragment's
        // layoutInflater, which is available only once the base class asks for the layout.
        viewBinding = FrgMineLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * 处理fragment具体数据模块
     *
     * @param savedInstanceState
     */
    override fun viewCreated(view: View?, savedInstanceState: Bundle?) {
        //是否激活，显示和隐藏升级按钮
        val command = SPUtil.getBoolean(
            mContext,
            "command",
            "command_key", false
        )
        // The flag defaults to false when nothing is stored, so the upgrade image and its arrow
        // stay hidden until the value is written as true.
        if (command) {
            viewBinding.vipImg.visibility = View.VISIBLE
            viewBinding.nextImg.visibility = View.VISIBLE
        } else {
            viewBinding.vipImg.visibility = View.GONE
            viewBinding.nextImg.visibility = View.GONE
        }
        initClick()
    }

    private fun initClick() {
        //个人信息编辑
        viewBinding.editClick.setOnClickListener {
            EditMineDataActivity.startActivity(mContext)
        }
        //缓存清理
        viewBinding.clearClick.setOnClickListener {
            // The toast is shown straight after the cleanup call returns, with no check of its
            // result.
            CacheUtils.cleanInternalCache(mContext)
            ToastUtil.showShort(mContext, "清理成功")
        }

        //功能反馈
        viewBinding.feedbackClick.setOnClickListener {
            FeedBackActivity.startActivity(mContext)
        }

        //去评分
        viewBinding.encourageClick.setOnClickListener {
            // The empty store package leaves the intent unbound, so any app that handles market
            // URIs can open the listing.
            startPackageName(mContext,
                "com.selvarex.cutpic",
                ""
            )
        }

        //关于我们
        viewBinding.aboutUsClick.setOnClickListener {
            VersionActivity.startActivity(mContext)
        }

        //设置
        viewBinding.settingClick.setOnClickListener {
            SettingActivity.startActivity(mContext)
        }

        //隐私协议
        viewBinding.privacyClick1.setOnClickListener {
            PrivacyActivity.startActivity(mContext,1)
        }
        viewBinding.privacyClick2.setOnClickListener {
            PrivacyActivity.startActivity(mContext,0)
        }

        //去升级
        viewBinding.vipImg.setOnClickListener {
            PayActivity.startActivity(mContext)
        }
    }

    //从网络后台获取个人资料
    private fun initData() {
        val token = SPUtil.getString(
            mContext, "apptoken",
            "apptoken_key"
        )
        // The request runs off the main thread, because view properties may only be changed from
        // Main, which the inner launch switches back to.
        lifecycleScope.launch(Dispatchers.IO) {
            val contrastBackend = ContrastBackend.getInstance(mContext)
            val response = contrastBackend.obtainUserInfo(token)
            val data: ObtainUserInfoResponseData? = response.data
            lifecycleScope.launch(Dispatchers.Main) {
                // A null response data, or a null or empty field, leaves the text already on
                // screen, so the profile keeps its last values instead of being blanked.
                if (!TextUtils.isEmpty(data?.name)) {
                    viewBinding.mineNameTv.text = data?.name
                }
                if (!TextUtils.isEmpty(data?.introduction)) {
                    viewBinding.mineInfoTv.text = data?.introduction
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume means edits made in the profile editor show up when the user
        // returns to this tab.
        initData()
    }

    private fun startPackageName(mContext: Context, appPkg: String?, marketPkg: String?) {
        try {
            // A null or empty app package returns before any intent is built.
            if (TextUtils.isEmpty(appPkg)){
                return
            }
            val uri = Uri.parse("market://details?id=$appPkg")
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                marketIntent.setPackage(marketPkg)
            }
            // NEW_TASK lets startActivity work even when mContext is not an Activity context.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(marketIntent)
        } catch (e: Exception) {
            // Any failure to start the intent, such as no app handling market URIs, is only
            // printed, so the click silently does nothing.
            e.printStackTrace()
        }
    }
}
