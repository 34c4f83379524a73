/*
 * Collects a phone number and feedback text and, once both fields are non-empty, shows a success
 * toast and closes the screen. Nothing in the shown code sends the input anywhere.
 */
package com.selvarex.cutpic.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.databinding.ActFeedbackLayoutBinding
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.ToastUtil

class FeedBackActivity:LibBaseActivity() {

    private lateinit var viewBinding:ActFeedbackLayoutBinding

    companion object{
        fun startActivity(context: Context){
            val intent = Intent(context,FeedBackActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()

        // Fields are checked in order, phone first. The first empty one gets its own toast, and
        // the click ends without closing the screen.
        viewBinding.submitBtn.setOnClickListener {
            val phone = viewBinding.phoneEt.text.toString()
            val msg = viewBinding.contentEt.text.toString()
            if(TextUtils.isEmpty(phone)){
                ToastUtil.showShort(mContext,"请输入手机号")
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(msg)){
                ToastUtil.showShort(mContext,"请输入您宝贵的意见")
                return@setOnClickListener
            }
            ToastUtil.showShort(mContext,"提交成功")
            finish()
        }
    }

    override fun getLayoutId(): View {
        // viewBinding is only assigned here, so getLayoutId must have run before onBaseCreate
        // reads viewBinding.
        viewBinding = ActFeedbackLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
