/*
 * Shows a titled page whose back control finishes it. viewBinding is assigned in getLayoutId,
 * which LibBaseActivity calls before onBaseCreate, so the views are ready when the title and
 * listener are set.
 */
package com.selvarex.cutpic.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.databinding.ActAboutUsLayoutBinding
import com.selvarex.lib_base.LibBaseActivity

/**
 * "About us" screen.
 */
class VersionActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActAboutUsLayoutBinding

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, VersionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        // Runs after the plain ImmersionBar init, so dark status bar text is the last setting
        // applied.
        setStatusBar()
        viewBinding.titleTv.text = "关于我们"
        viewBinding.backClick.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): View {
        viewBinding = ActAboutUsLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
