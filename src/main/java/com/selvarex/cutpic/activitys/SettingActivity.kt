/*
 * Settings screen with a back button and a logout button; logout clears the stored token, calls
 * ActivityManager.exit(), finishes this screen and then starts MainActivity.
 */
package com.selvarex.cutpic.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.MainActivity
import com.selvarex.cutpic.databinding.ActSettingLayoutBinding
import com.selvarex.cutpic.utils.ActivityManager
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.SPUtil

class SettingActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActSettingLayoutBinding

    companion object{
        fun startActivity(context: Context){
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()
        initClick()
    }

    private fun initClick(){
        viewBinding.backClick.setOnClickListener{
            finish()
        }

        viewBinding.outClick.setOnClickListener {
            // 清除登录token
            SPUtil.save(mContext, "apptoken", "apptoken_key",null)
            // MainActivity is still launched after finish(), because finish() only schedules this
            // activity's end and mContext remains usable for the call.
            ActivityManager.exit()
            finish()
            MainActivity.startActivity(mContext)
        }
    }


    override fun getLayoutId(): View {
        // viewBinding is lateinit and assigned only here, so any access before this runs throws
        // UninitializedPropertyAccessException.
        viewBinding = ActSettingLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
