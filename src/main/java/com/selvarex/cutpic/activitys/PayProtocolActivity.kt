/*
 * Shows a static screen from ActPayProtocolLayoutBinding whose only wired behaviour is a back
 * button that finishes it. startActivity launches it with no extras.
 */
package com.selvarex.cutpic.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.databinding.ActPayProtocolLayoutBinding
import com.selvarex.lib_base.LibBaseActivity

class PayProtocolActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActPayProtocolLayoutBinding

    companion object {

        fun startActivity(context: Context) {
            val intent = Intent(context, PayProtocolActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        // 初始化沉浸式
        ImmersionBar.with(this).init()
        setStatusBar()

        initClick()
    }

    private fun initClick() {
        viewBinding.backClick.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): View {
        // initClick reads this binding, so getLayoutId has to run before onBaseCreate.
        viewBinding = ActPayProtocolLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

}
