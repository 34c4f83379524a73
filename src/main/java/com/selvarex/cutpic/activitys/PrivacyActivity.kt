/*
 * Shows one of two text blocks chosen by an int extra and turns the web addresses inside the
 * yinsizhengce string resource into tappable links. Callers use startActivity to set the id extra
 * that onBaseCreate reads.
 */
package com.selvarex.cutpic.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.R
import com.selvarex.cutpic.databinding.ActPrivacyLayoutBinding
import com.selvarex.lib_base.LibBaseActivity

class PrivacyActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActPrivacyLayoutBinding

    companion object {
        /**
         * Pass id 0 for the zhengce page; any other value selects the xieyi page.
         */
        fun startActivity(context: Context, id: Int) {
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()
        // A missing extra yields -1 and lands in the else branch like any non-zero id, so both id
        // 1 and no id show the xieyi title with tv2 visible.
        val id = intent.getIntExtra("id", -1)
        if(id == 0){
            viewBinding.titleTv.setText(mContext.resources.getString(R.string.zhengce))
            viewBinding.tv1.visibility = View.VISIBLE
            viewBinding.tv2.visibility = View.GONE
        }else {
            viewBinding.titleTv.setText(mContext.resources.getString(R.string.xieyi))
            viewBinding.tv1.visibility = View.GONE
            viewBinding.tv2.visibility = View.VISIBLE
        }
        // Offsets are searched in this plain copy of the same resource the SpannableString wraps,
        // so each index lines up with the spanned text.
        val text = resources.getString(R.string.yinsizhengce)
        val spannableString = SpannableString(resources.getString(R.string.yinsizhengce))
        //字节跳动
        val ziJie = URLSpan("https://partner.toutiao.com/privacy")
        // Each span runs from the address's first character to start plus its length: an address
        // found at index 100 with 35 characters covers 100 until 135. EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge out of the link.
        spannableString.setSpan(ziJie,text.indexOf("https://partner.toutiao.com/privacy"),text.indexOf("https://partner.toutiao.com/privacy") + "https://partner.toutiao.com/privacy".length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //支付宝
        val ziFu = URLSpan("https://opendocs.alipay.com/open/54/01g6qm")
        spannableString.setSpan(ziFu,text.indexOf("https://opendocs.alipay.com/open/54/01g6qm"),text.indexOf("https://opendocs.alipay.com/open/54/01g6qm") + "https://opendocs.alipay.com/open/54/01g6qm".length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //微信支付
        val weChat = URLSpan("https://payapp.weixin.qq.com/summeract/gdpr/home")
        spannableString.setSpan(weChat,text.indexOf("https://payapp.weixin.qq.com/summeract/gdpr/home"),text.indexOf("https://payapp.weixin.qq.com/summeract/gdpr/home") + "https://payapp.weixin.qq.com/summeract/gdpr/home".length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewBinding.tv1.text = spannableString
        // Without this movement method the URLSpans are drawn but taps do not open them; only tv1
        // gets the links.
        viewBinding.tv1.movementMethod = LinkMovementMethod.getInstance() // 使链接可点击
        viewBinding.backClick.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): View {
        // viewBinding is lateinit and assigned only here, so any access before this runs throws
        // UninitializedPropertyAccessException.
        viewBinding = ActPrivacyLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
