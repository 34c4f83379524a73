/*
 * Drives a password reset. The user requests a verification code for a phone number, which starts
 * a per-second countdown on the code button, and then submits the phone, new password and code to
 * ContrastBackend. Backend calls run on lifecycleScope's IO dispatcher, and UI updates return to
 * the main thread through the Handler or a Main launch. The countdown state lives in second and is
 * advanced only by message 1, which onDestroy clears.
 */
package com.selvarex.cutpic.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrinex.backend.ContrastBackend
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.databinding.ActForgetLayoutBinding
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgetActivity:LibBaseActivity() {

    private lateinit var viewBinding:ActForgetLayoutBinding

    /**
     * Seconds left in the countdown. 120 is both the start value and the value restored when the
     * countdown ends.
     */
    private var second = 120

    /**
     * The Handler is built on the main thread while the activity is constructed, so handleMessage
     * runs there even when message 1 is sent from the IO coroutine. Each tick decrements second
     * and re-posts itself after 1000 ms. Starting from 120, the button shows 119, 118, … 0, and
     * the tick after 0 resets the label and clickability, about 121 seconds in all.
     */
    public var handler:Handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                1 ->{
                    viewBinding.getCodeClick.isClickable = false
                    if(second>0){
                        second--
                        viewBinding.getCodeClick.text = second.toString()
                        val m = obtainMessage(1)
                        sendMessageDelayed(m,1000)
                    }else{
                        second = 120
                        viewBinding.getCodeClick.text = "获取验证码"
                        viewBinding.getCodeClick.isClickable = true
                    }
                }
                else->{

                }
            }
        }
    }

    companion object{
        fun startActivity(context: Context){
            val intent = Intent(context,ForgetActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()

        viewBinding.getCodeClick.setOnClickListener { getCode() }
        viewBinding.backClick.setOnClickListener { finish() }
        viewBinding.pushClick.setOnClickListener { pushData() }
    }

    private fun getCode(){
        val phone = viewBinding.phoneEdit.text.toString()
        if(TextUtils.isEmpty(phone)){
            ToastUtil.showShort(mContext,"请输入手机号")
            return
        }
        lifecycleScope.launch(Dispatchers.IO){
            val result = ContrastBackend.getInstance(mContext).sendCode(phone)
            // Starts the countdown whatever sendCode returns.
            handler.sendEmptyMessage(1)
            ToastUtil.showShort(mContext,result.message)
        }
    }

    private fun pushData(){
        val phone = viewBinding.phoneEdit.text.toString()
        val password = viewBinding.passwordEdit.text.toString()
        val code = viewBinding.codeEdit.text.toString()

        if(TextUtils.isEmpty(phone)){
            ToastUtil.showShort(mContext,"请输入手机号")
            return
        }
        if(TextUtils.isEmpty(password)){
            ToastUtil.showShort(mContext,"请输入密码")
            return
        }
        if(TextUtils.isEmpty(code)){
            ToastUtil.showShort(mContext,"请输入验证码")
            return
        }

        lifecycleScope.launch(Dispatchers.IO){
            val result = ContrastBackend.getInstance(mContext).changePassword(phone,code,password)
            // The toast and finish are posted to the main thread. The screen closes on any result
            // and shows only the result's message.
            lifecycleScope.launch(Dispatchers.Main){
                ToastUtil.showShort(mContext,result.message)
                finish()
            }
        }

    }

    override fun getLayoutId(): View {
        viewBinding = ActForgetLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending tick so the countdown stops updating views after destroy.
        handler.removeMessages(1)
    }
}
