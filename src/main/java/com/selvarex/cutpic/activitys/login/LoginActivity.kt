/*
 * Shows a two-tab screen where a user either signs in or registers with a phone number and
 * password. Selecting a tab clears every input and swaps which panel is visible. Both submit paths
 * check the fields and the agreement checkbox, then call ContrastBackend on the IO dispatcher with
 * the id from MathUtils.getBlueId. A failure shows the server message on the main thread; a
 * success saves the returned token to SPUtil and closes the screen.
 */
package com.selvarex.cutpic.activitys.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrinex.backend.ContrastBackend
import com.velrinex.backend.entity.MobileResponse
import com.velrinex.backend.entity.response.LoginResponseData
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.activitys.ForgetActivity
import com.selvarex.cutpic.activitys.PrivacyActivity
import com.selvarex.cutpic.databinding.ActLoginLayoutBinding
import com.selvarex.cutpic.utils.MathUtils
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.SPUtil
import com.selvarex.lib_base.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @desc 登录
 */
class LoginActivity : LibBaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the
            // application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * These fields only supply the empty text used to clear the inputs on a tab change; toLogin
     * and toRegister read the inputs into their own locals with the same names.
     */
    private var phone=""
    private var passWord=""
    /**
     * Assigned only in getLayoutId, so initView and initClick must run after it or the lateinit
     * access throws.
     */
    private lateinit var viewBinding: ActLoginLayoutBinding
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()
        initView()
        initClick()
    }

    private fun initClick() {
        viewBinding.backClick.setOnClickListener { finish() }

        viewBinding.loginClick.setOnClickListener { toLogin() }

        viewBinding.forgetClick.setOnClickListener { ForgetActivity.startActivity(mContext) }

        viewBinding.registerClick.setOnClickListener { toRegister() }

        viewBinding.policyClick.setOnClickListener { PrivacyActivity.startActivity(mContext,1) }

        viewBinding.agreementClick.setOnClickListener { PrivacyActivity.startActivity(mContext,0) }

    }



    private fun initView() {

        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("手机登录"))
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("账号注册"))
        // Only onTabSelected acts; re-tapping the current tab keeps what was typed.
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                phone=""
                passWord=""
                viewBinding.loginPhoneEdit.setText(phone)
                viewBinding.loginPasswordEdit.setText(passWord)
                viewBinding.registerPhoneEdit.setText(phone)
                viewBinding.registerPasswordEdit.setText(passWord)

                // Position 0 is the first tab added (phone login); any other position shows the
                // register panel.
                if (tab.position==0){
                    viewBinding.loginLl.visibility= View.VISIBLE
                    viewBinding.registerLl.visibility= View.GONE
                }else {
                    viewBinding.registerLl.visibility= View.VISIBLE
                    viewBinding.loginLl.visibility= View.GONE
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab) { }

            override fun onTabReselected(tab: TabLayout.Tab) { }
        })
    }


    /**
     * 登录
     */
    private fun toLogin() {
        val phone= viewBinding.loginPhoneEdit.text.toString()
        val passWord= viewBinding.loginPasswordEdit.text.toString()
       // The checks run in order (phone, password, agreement), and the first one that fails shows
       // its toast and stops; no request is sent.
       if (TextUtils.isEmpty(phone)){
           ToastUtil.showShort(mContext,"请输入手机号")
           return
       }

      if (TextUtils.isEmpty(passWord)){
          ToastUtil.showShort(mContext,"请输入密码")
          return
      }

        if (!viewBinding.check.isChecked){
            ToastUtil.showShort(mContext,"请阅读并同意用户协议")
            return
        }

        // The backend call runs off the main thread; lifecycleScope cancels it if the activity is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val backend: ContrastBackend = ContrastBackend.getInstance(mContext)
            val  blueId=MathUtils.getBlueId(mContext)
            val response: MobileResponse<LoginResponseData> = backend.login(phone,passWord,blueId)
            // Both a null payload and success == false count as failure, and the toast shows
            // response.message as given.
            if (null == response.data || !response.success) {
                // 异常处理
                lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtil.showShort(mContext,response.message)
                }
                return@launch
            }

            //操作成功、保存token
            val data = response.data
            // Stored in preference file "apptoken" under key "apptoken_key"; toString() on the
            // nullable token always produces a String.
            SPUtil.save(mContext,"apptoken","apptoken_key",data?.token.toString())

            finish()

        }



    }


    /**
     * 注册
     */
    private fun toRegister() {
        val phone= viewBinding.registerPhoneEdit.text.toString()
        val passWord= viewBinding.registerPasswordEdit.text.toString()
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showShort(mContext,"请输入手机号")
            return
        }

        if (TextUtils.isEmpty(passWord)){
            ToastUtil.showShort(mContext,"请输入密码")
            return
        }

        if (!viewBinding.check.isChecked){
            ToastUtil.showShort(mContext,"请阅读并同意用户协议")
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val backend: ContrastBackend = ContrastBackend.getInstance(mContext)
            val  blueId=MathUtils.getBlueId(mContext)
            // Same flow as toLogin but with the register inputs; a successful registration also
            // stores the returned token, so the user ends up signed in.
            val response: MobileResponse<LoginResponseData> = backend.register(phone,passWord,blueId)
            if (null == response.data || !response.success) {
                // 异常处理
                lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtil.showShort(mContext,response.message)
                }
                return@launch
            }

            //操作成功、保存token
            val data = response.data
            SPUtil.save(mContext,"apptoken","apptoken_key",data?.token.toString())

            finish()

        }

    }



    override fun getLayoutId(): View {
        // Inflating here is what assigns viewBinding; the returned root becomes the content view
        // through the base class.
        viewBinding= ActLoginLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

}
