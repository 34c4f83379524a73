/*
 * Runs a purchase screen where the user picks one of six packages and pays with WeChat or Alipay.
 * Each package click sets a quantity string and a backend product id, then restyles the rows. The
 * pay button reads payStatus and calls toWxPay or toAliPay, and both ask ContrastBackend for an
 * order on an IO coroutine, tagged with requestId. An Alipay result matching REQUEST_STATUS adds
 * the chosen quantity to a stored total through setNumber, while the WeChat path only hands a
 * signed request to the WeChat API. The stored total is shown again in numberText on every resume.
 */
package com.selvarex.cutpic.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.velrinex.backend.ContrastBackend
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.R
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.ActPayLayoutBinding
import com.selvarex.cutpic.utils.MathUtils
import com.selvarex.cutpic.utils.payutils.PayResult
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.SPUtil
import com.selvarex.lib_base.utils.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PayActivity : LibBaseActivity() {
    /**
     * Assigned only in getLayoutId, and every other method reads it, so those methods depend on
     * getLayoutId having run first.
     */
    private lateinit var viewBinding: ActPayLayoutBinding
    private var wxApi: IWXAPI? = null
    /**
     * Backend product id sent with each order; the default 74 pairs with the default "50" in
     * numberString, the same pair the first price row sets.
     */
    private var productId: Int = 74
    /**
     * A value of 1 selects WeChat and 2 selects Alipay; payClick sends any value other than 1 down
     * the Alipay path.
     */
    private var payStatus = 1
    /**
     * Set once in initView from MathUtils.getBlueId and passed with every order request.
     */
    private var requestId = ""
    private var payDialog: Dialog? = null
    private var loadDialog: Dialog? = null
    /**
     * toAliPay treats an Alipay result status equal to this string as a successful payment; any
     * other status shows the failure toast.
     */
    val REQUEST_STATUS = "9000"
    /**
     * Quantity of the selected package as a decimal string; setNumber parses it with toInt, so it
     * must stay numeric.
     */
    private var numberString = "50"

    companion object {
        /**
         * Launches the screen with a plain intent carrying no extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, PayActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initClick()
    }

    /**
     * Each price row sets numberString, passes that same string to setView so the saved "quantity"
     * matches, then sets productId: rows one to six map 50/74, 25/75, 10/76, 80/77, 110/78 and
     * 160/79.
     */
    private fun initClick() {
        viewBinding.priceClick1.setOnClickListener {
            numberString = "50"
            setView(
                viewBinding.priceClick1, viewBinding.priceOneText1, viewBinding.priceOneText2,
                numberString
            )
            productId = 74
        }
        viewBinding.priceClick2.setOnClickListener {
            numberString = "25"
            setView(
                viewBinding.priceClick2, viewBinding.priceTwoText1, viewBinding.priceTwoText2,
                numberString
            )
            productId = 75
        }
        viewBinding.priceClick3.setOnClickListener {
            numberString = "10"
            setView(
                viewBinding.priceClick3, viewBinding.priceThreeText1, viewBinding.priceThreeText2,
                numberString
            )
            productId = 76
        }
        viewBinding.priceClick4.setOnClickListener {
            numberString = "80"
            setView(
                viewBinding.priceClick4, viewBinding.priceFourText1, viewBinding.priceFourText2,
                numberString
            )
            productId = 77
        }
        viewBinding.priceClick5.setOnClickListener {
            numberString = "110"
            setView(
                viewBinding.priceClick5, viewBinding.priceFiveText1, viewBinding.priceFiveText2,
                numberString
            )
            productId = 78
        }
        viewBinding.priceClick6.setOnClickListener {
            numberString = "160"
            setView(
                viewBinding.priceClick6, viewBinding.priceSixText1, viewBinding.priceSixText2,
                numberString
            )
            productId = 79
        }
        viewBinding.backClick.setOnClickListener {
            finish()
        }
        viewBinding.toPayClick.setOnClickListener {
            PayProtocolActivity.startActivity(mContext)
        }
        // Uses whichever package and payment method were picked last, falling back to the 50/74
        // default and WeChat when nothing was clicked.
        viewBinding.payClick.setOnClickListener {
            if (payStatus == 1) {
                toWxPay(productId)
            } else {
                toAliPay(productId)
            }
        }
        // defCheck clears both boxes before one is checked, so only one method shows as selected
        // and payStatus follows it.
        viewBinding.wxPay.setOnClickListener {
            defCheck()
            viewBinding.wxCheck.isChecked = true
            payStatus = 1
        }
        viewBinding.zfbPay.setOnClickListener {
            defCheck()
            viewBinding.zfbCheck.isChecked = true
            payStatus = 2
        }
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        //设置状态栏
        setStatusBar()
        // Computed once here and reused for both payment methods for the life of the screen.
        requestId = MathUtils.getBlueId(mContext)
        // Saves the default quantity so the "quantity" preference has a value even if no package
        // is ever clicked.
        SPUtil.save(mContext, "quantity", "quantity_key", numberString)
        // Registers the app id before toWxPay dereferences wxApi with !!.
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true)
        wxApi!!.registerApp(Constants.APP_ID)

        // Both dialogs are built up front with a centred gravity and cannot be dismissed by
        // tapping outside them.
        loadDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_load, Gravity.CENTER)
        loadDialog!!.setCanceledOnTouchOutside(false)

        payDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_pay_ok, Gravity.CENTER)
        payDialog!!.setCanceledOnTouchOutside(false)
        val okClick = payDialog!!.findViewById<TextView>(R.id.okClick)
        okClick.setOnClickListener {
            // Fetches VIP status for the device id off the main thread, then switches to Main to
            // act on the response.
            lifecycleScope.launch(Dispatchers.IO) {
                val response = ContrastBackend.getInstance(mContext)
                    .obtainVipStatus(MathUtils.getBlueId(mContext))
                lifecycleScope.launch(Dispatchers.Main) {
                    if (response.success) {

                    }
                }
            }
        }
        val noClick = payDialog!!.findViewById<TextView>(R.id.noClick)
        noClick.setOnClickListener {
            // cancel closes the dialog; the dialog object stays in payDialog and can be shown
            // again.
            payDialog!!.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // A blank value means nothing has been recorded yet, so the screen shows "0" rather than
        // an empty label.
        val string = SPUtil.getString(mContext, "number", "number_key")
        if (string.isBlank()) {
            viewBinding.numberText.text = "0"
        } else {
            viewBinding.numberText.text = string
        }
    }

    private fun defCheck() {
        viewBinding.wxCheck.isChecked = false
        viewBinding.zfbCheck.isChecked = false
    }

    /**
     * Resets all six rows to the default background and black text, then highlights only the
     * clicked row and its two labels. It also saves string under "quantity", so the preference
     * always matches the highlighted row.
     */
    private fun setView(
        clickView: LinearLayout,
        textView1: TextView,
        textView2: TextView,
        string: String
    ) {
        SPUtil.save(mContext, "quantity", "quantity_key", string)
        viewBinding.priceClick1.setBackgroundResource(R.drawable.default_select_icon)
        viewBinding.priceClick2.setBackgroundResource(R.drawable.default_select_icon)
        viewBinding.priceClick3.setBackgroundResource(R.drawable.default_select_icon)
        viewBinding.priceClick4.setBackgroundResource(R.drawable.default_select_icon)
        viewBinding.priceClick5.setBackgroundResource(R.drawable.default_select_icon)
        viewBinding.priceClick6.setBackgroundResource(R.drawable.default_select_icon)
        clickView.setBackgroundResource(R.drawable.select_icon)
        viewBinding.priceOneText1.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        viewBinding.priceOneText2.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        viewBinding.priceTwoText1.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        viewBinding.priceTwoText2.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        viewBinding.priceThreeText1.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        viewBinding.priceThreeText2.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        viewBinding.priceFourText1.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        viewBinding.priceFourText2.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        viewBinding.priceFiveText1.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        viewBinding.priceFiveText2.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        viewBinding.priceSixText1.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        viewBinding.priceSixText2.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        textView1.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.pay_select_color
            )
        )
        textView2.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.pay_select_color
            )
        )
    }

    private fun toAliPay(productId: Int) {
        // Order creation and payV2 both run on the IO dispatcher; payV2 returns the raw result
        // only after the Alipay flow ends, and PayResult wraps it to expose the status.
        lifecycleScope.launch(Dispatchers.IO) {
            val response = ContrastBackend.getInstance(mContext).createOrderByAliPay(
                productId, requestId
            )
            if (response.success) {
                val aliPay = PayTask(this@PayActivity)
                // The signed order string from the backend is passed unchanged to payV2; a
                // response marked successful is expected to carry data.
                val sign = response.data!!.sign
                val payLook = aliPay.payV2(sign, true)
                val payResult = PayResult(payLook)
                val resultStatus = payResult.getResultStatus()
                // Toasts and the count update touch views, so they are posted back to the main
                // dispatcher.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (TextUtils.equals(resultStatus, REQUEST_STATUS)) {
                        //支付成功
                        ToastUtil.showShort(mContext, "支付成功")
                        //累加次数
                        setNumber()
                    } else {
                        //支付失败
                        ToastUtil.showShort(mContext, "支付失败")
                    }
                }
            }
        }
    }

    private fun toWxPay(productId: Int) {
        // Builds a PayReq from the server-signed order fields, with packageValue fixed to
        // "Sign=WXPay", and hands it to the WeChat client. This path does not call setNumber.
        lifecycleScope.launch(Dispatchers.IO) {
            val response =
                ContrastBackend.getInstance(mContext).createOrderByWechat(productId, requestId)
            if (response.success) {
                //成功
                val data = response.data!!
                val payReq = PayReq()
                payReq.appId = data.appId
                payReq.partnerId = data.partnerId
                payReq.prepayId = data.prepayId
                payReq.nonceStr = data.nonceStr
                payReq.timeStamp = data.timestamp
                payReq.packageValue = "Sign=WXPay"
                payReq.sign = data.sign
                wxApi!!.sendReq(payReq)
            }
        }
    }

    /**
     * Adds the selected quantity to the stored total. For example, a stored "30" with numberString
     * "25" saves and shows "55", and a blank store saves "25" directly. A stored value that is not
     * numeric makes toInt throw.
     */
    fun setNumber() {
        val string = SPUtil.getString(mContext, "number", "number_key")
        if (string.isBlank()) {
            SPUtil.save(mContext, "number", "number_key", numberString)
        } else {
            val i = string.toInt() + numberString.toInt()
            SPUtil.save(mContext, "number", "number_key", i.toString())
        }
        // Reads the value back from storage, so the label shows what was saved in both branches.
        val string2 = SPUtil.getString(mContext, "number", "number_key")
        viewBinding.numberText.text = string2
    }

    override fun getLayoutId(): View? {
        // Inflates and keeps the binding; the returned root becomes the screen's view.
        viewBinding = ActPayLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
