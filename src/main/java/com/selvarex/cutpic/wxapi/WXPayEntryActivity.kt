/*
 * Receives WeChat payment results. onBaseCreate builds an IWXAPI client and hands it the launching
 * intent, and onNewIntent hands it any later intent; the SDK then calls back onResp. A successful
 * pay adds the stored purchased quantity to the stored remaining count through setNumber, and each
 * pay response closes the screen.
 */
package com.selvarex.cutpic.wxapi

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.selvarex.cutpic.R
import com.selvarex.cutpic.databinding.PayResultBinding
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.SPUtil
import com.selvarex.lib_base.utils.ToastUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : LibBaseActivity(), IWXAPIEventHandler {

    private lateinit var viewBinding: PayResultBinding

    private lateinit var wxApi : IWXAPI
    private lateinit var loadDialog: Dialog

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // Parses the intent and dispatches it to onReq or onResp on this handler.
        wxApi.handleIntent(intent, this)
        loadDialog = PopUpDialog.btmMatchLog(
            mContext, R.layout.popup_load,
            Gravity.CENTER
        )
        loadDialog.setCanceledOnTouchOutside(false)
        viewBinding.backClick.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): View {
        // onBaseCreate reads viewBinding, so this inflation has to happen before that method runs.
        viewBinding = PayResultBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        resp.run {
            // Responses of any other command type are ignored and leave the screen open.
            if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    ToastUtil.showShort(mContext, "支付成功")
                    setNumber()
                    finish()
                }
                // A cancel and every other error show the same failure toast and leave the stored
                // count unchanged.
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    ToastUtil.showShort(mContext, "支付失败..")
                }
                else -> {
                    ToastUtil.showShort(mContext, "支付失败..")
                }
            }
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest intent before handing it to the SDK.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    //成功后修改剩余数量
    private fun setNumber() {
        val quantity = SPUtil.getString(mContext, "quantity", "quantity_key")
        val number = SPUtil.getString(mContext, "number", "number_key")
        // A blank stored count means nothing has been saved yet, so the quantity string is stored
        // as it is.
        if (number.isBlank()) {
            // 首次保存数量
            SPUtil.save(mContext, "number", "number_key", quantity)
        } else {
            val number1 = number.toInt()
            val quantity1 = quantity.toInt()
            // For example, a stored count of "3" plus a quantity of "5" saves "8".
            val number2 = number1 + quantity1
            SPUtil.save(mContext, "number", "number_key", number2.toString())
        }
        finish()
    }

}
