/*
 * Runs the launch screen. It first asks the user to accept the user agreement and privacy policy,
 * keeps the answer in shared preferences, and then fetches the app config on an IO coroutine. The
 * config stores the pay switch and decides whether a splash ad is loaded through the ad SDK or a
 * plain two-second wait is used. The no-ad, ad-failed and ad-closed paths all end in skipActivity,
 * which opens the guidance screen on first run and the main screen after that, then finishes this
 * activity.
 */
package com.selvarex.cutpic.activitys

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.velrinex.backend.ContrastBackend
import com.velrinex.backend.entity.MobileResponse
import com.velrinex.backend.entity.response.AppConfigResponseData
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.MainActivity
import com.selvarex.cutpic.R
import com.selvarex.cutpic.databinding.ActSplashLayoutBinding
import com.selvarex.cutpic.utils.TTAdManagerHolder
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.SPUtil
import com.selvarex.lib_base.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity
    : LibBaseActivity() {
    // Set as a side effect of getLayoutId; because it is lateinit, reading it before then throws.
    lateinit var viewBinding: ActSplashLayoutBinding

    private val mCodeId = "YOUR_SPLASH_CODE_ID"  //  项目 广告id

    // Inflates the binding, keeps it in viewBinding and hands its root view back as the layout.
    override fun getLayoutId() = ActSplashLayoutBinding.inflate(layoutInflater).also {
        viewBinding = it
    }.root

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        initView()
    }

    private fun initView() {
        // Assigns the lateinit dialog field, so this has to run before anything else reads dialog.
        dialog =PopUpDialog.btmWrapLog(mContext, R.layout.popup_policy, Gravity.CENTER)
        // Tapping outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false)
        val tvNo = dialog.findViewById<TextView>(R.id.no_click)
        // Declining closes the activity without opening another screen. The stored answer stays
        // "0", so the dialog appears again on the next launch.
        tvNo.setOnClickListener {
            viewBinding.splashContainer.visibility =View.GONE
            ToastUtil.showShort(mContext,"您不同意用户协议与隐私政策，主体功能无法使用")
            dialog.cancel()
            finish()
        }
        val tvOk = dialog.findViewById<TextView>(R.id.ok_click)
        tvOk.setOnClickListener {
            // "1" records consent, so later launches skip the dialog and go straight to initAd.
            SPUtil.save(mContext, "one", "one_key", "1")
            dialog.dismiss()
            initAd()
        }
        val spannableString = SpannableStringBuilder()
        spannableString.append(content)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                PrivacyActivity.startActivity(mContext,1)
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                PrivacyActivity.startActivity(mContext,0)
            }
        }
        // Indices count characters of content: 0–7 are the lead-in, 8–13 the first bracketed
        // title, 14 the joining character and 15–20 the second title. Any edit to content means
        // shifting these ranges and the color spans below.
        spannableString.setSpan(clickableSpan1, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan2, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tvContent = dialog.findViewById<TextView>(R.id.content)
        tvContent.text = spannableString
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#0000FF"))
        spannableString.setSpan(foregroundColorSpan, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#0000FF")), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod makes the ClickableSpans react to taps; the text is set again
        // afterwards so the view gets the builder with the color spans added.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = spannableString

        // Blank means never asked, so "0" is written and the dialog shown. "0" means asked but not
        // agreed, so it is shown again. Any other value, such as the "1" written on agree, goes
        // straight to initAd.
        val one = SPUtil.getString(mContext, "one", "one_key")
        if (one.isNullOrBlank()) {
            SPUtil.save(mContext, "one", "one_key","0")
            dialog.show()
        } else {
            if ("0" == one) {
                dialog.show()
            } else {
                dialog.dismiss()
                initAd()
            }
        }
    }

    private fun initAd() {
        this@SplashActivity.lifecycleScope.launch(Dispatchers.IO) {
            val contrastBackend: ContrastBackend = ContrastBackend.getInstance(mContext)
            // runCatching turns a thrown request error into a failed result instead of ending the
            // coroutine with an exception.
            val config = runCatching { contrastBackend.obtainAppConfig() }
            val response: AppConfigResponseData? = config.getOrNull()?.data
            // A failed request (offline) leaves the stored pay switch as it was.
            if (config.isSuccess) SPUtil.save(mContext,"command","command_key", response?.paySwitch)

            // Without a config (offline, or no data) the splash goes on as with ads switched off.
            if (response?.adSwitch != true){
                // The view change is made on the main dispatcher. The two-second wait then runs on
                // IO before skipActivity is called.
                lifecycleScope.launch(Dispatchers.Main){
                    viewBinding.splashContainer.visibility =View.GONE

                    this@SplashActivity.lifecycleScope.launch(Dispatchers.IO){
                        delay(2000)
                        skipActivity()
                    }
                }
            }else{
                //初始化
                loadSplashAd()
            }

        }

    }

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        //step1:初始化sdk
        TTAdManagerHolder.init(this)
        //step2:创建TTAdNative对象,用于调用广告请求接口
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)

        //step3:创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(mCodeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build()


        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Load success only logs; the ad is shown only once onSplashRenderSuccess arrives. The
            // 3000 passed after the listener is the load timeout in milliseconds.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
               LogUtils.e("加载成功")
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
               showSplashAd(ad)
            }

            // Any load or render failure skips the ad and moves on at once.
            override fun onSplashLoadFail(error: CSJAdError?) {
                LogUtils.e(error)
                skipActivity()
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                LogUtils.e(error)
                skipActivity()
            }

        }, 3000)
    }

    /**
     * 展示开屏广告
     */
    fun showSplashAd(csjSplashAd: CSJSplashAd) {

        csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
            }

            // Only closing the ad moves on; show and click events do nothing.
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                skipActivity()
            }

        })

        //获取SplashView
        val view = csjSplashAd.getSplashView()

        // Clears the container first so it never holds more than one ad view.
        viewBinding.splashContainer.removeAllViews()
        //把SplashView 添加到ViewGroup中
        viewBinding.splashContainer.addView(view)
    }

    // Chooses the next screen from the "First" flag in the "FirstRun" preferences, which is true
    // until it is first cleared here.
    fun skipActivity(){
        val sp =
            getSharedPreferences("FirstRun", Context.MODE_PRIVATE) //FirstRun是SharedPreferences的名字
        val first = sp.getBoolean("First", true) //读取存入的“First”字段，第一次运行默认为true


        if (first) { //判断是不是第一次运行
            // commit writes synchronously, so the flag is stored before leaving; every later
            // launch goes to MainActivity.
            sp.edit().putBoolean("First", false).commit()
           //进入引导页
            GuidanceActivity.startActivity(mContext)
        } else {
            //主页面
            MainActivity.startActivity(mContext)
        }
        // Finishing removes the splash so going back does not return to it.
        finish()
    }

    // Character positions in this text are hard-coded in the span ranges in initView.
    private val content ="请您先阅读并知悉《用户协议》与《隐私政策》，（以下简称“本协议”），确保您充分理解本协议中各条款，我们将严格的保护您的信息安全。如您未满18周岁，请您在法定监护人陪同下仔细阅读并充分理解本协议，并征得法定监护人的同意后使用该产品。请您审慎阅读并选择接受或不接受本协议。点击“同意”即表示您已阅读并同意所有条款,可以继续使用我们的产品与服务。"
    private lateinit var dialog: Dialog
}
