/*
 * Tests the pay screen's pack choice, stored count, Alipay and WeChat order flows and protocol
 * link. ShadowPaidAlipayResult replaces one Alipay SDK step so that a test opting in through
 * Config sees a paid answer. ShadowWxApiSend wraps the real WeChat API in a proxy that records the
 * request sent, calling the real factory through WxFactoryReflector. Before each test
 * PayTestBackend.reset starts TestServer and clears ContrastBackend's kept instance, then a fresh
 * PayActivity is set up. Counts and chosen quantities go through SPUtil, so they are checked both
 * on screen and in storage.
 */
package com.selvarex.cutpic

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selvarex.cutpic.activitys.PayActivity
import com.selvarex.cutpic.activitys.PayProtocolActivity
import com.selvarex.lib_base.utils.SPUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velrinex.backend.ContrastBackend
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/**
 * Test only: Alipay answers paid. PayTask itself can't be instrumented (its bytecode defeats
 * Robolectric's frame computation), so this shadows the SDK step that turns payV2's raw answer
 * into its result map.
 */
@Implements(className = "com.alipay.sdk.m.y.o", isInAndroidSdk = false)
class ShadowPaidAlipayResult {
    /**
     * Returns the same one-entry map whatever the arguments, so any test using this shadow goes
     * down the paid branch.
     */
    companion object {
        @JvmStatic
        @Implementation
        fun a(ctx: com.alipay.sdk.m.w.a?, raw: String?): Map<String, String> = mapOf("resultStatus" to "9000")
    }
}

/** Test only: records the request PayActivity hands to the real WeChat API (which answers false here). */
@ForType(WXAPIFactory::class)
interface WxFactoryReflector {
    /**
     * Direct makes the call reach the real static createWXAPI instead of the shadow, which would
     * otherwise call itself without end.
     */
    @Static
    @Direct
    fun createWXAPI(context: Context, appId: String, checkSignature: Boolean): IWXAPI
}

@Implements(WXAPIFactory::class, isInAndroidSdk = false)
class ShadowWxApiSend {
    companion object {
        /**
         * Static and shared across tests, so the WeChat test sets it to null before ordering.
         */
        var sent: BaseReq? = null

        @JvmStatic
        @Implementation
        fun createWXAPI(context: Context, appId: String, checkSignature: Boolean): IWXAPI {
            val real = reflector(WxFactoryReflector::class.java).createWXAPI(context, appId, checkSignature)
            // Every call is forwarded to the real API; sendReq's argument is recorded first.
            // Methods without arguments give null args, which the empty array replaces so the
            // spread works.
            return Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
                if (m.name == "sendReq") sent = args[0] as BaseReq
                m.invoke(real, *(args ?: emptyArray()))
            } as IWXAPI
        }
    }
}

/** ContrastBackend keeps the first context it gets; each test has a new Application. */
object PayTestBackend {
    fun reset() {
        TestServer.start()
        // The private static field is set to null by reflection, so the next use creates an
        // instance bound to this test's Application.
        ContrastBackend::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

@RunWith(RobolectricTestRunner::class)
class PayActivityTest {

    private lateinit var controller: ActivityController<PayActivity>
    /**
     * Read through the controller each time, so pause and resume keep the same activity.
     */
    private val activity get() = controller.get()

    @Before
    fun start() {
        PayTestBackend.reset()
        controller = Robolectric.buildActivity(PayActivity::class.java).setup()
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun text(id: Int) = activity.findViewById<TextView>(id)
    private fun color(id: Int) = text(id).currentTextColor
    /**
     * Compares the resource ID a background drawable was inflated from.
     */
    private fun resId(id: Int) = shadowOf(activity.findViewById<View>(id).background as Drawable).createdFromResId

    @Test
    fun choosingPackHighlightsItAndStoresItsQuantity() {
        val selected = ContextCompat.getColor(activity, R.color.pay_select_color)
        val black = ContextCompat.getColor(activity, R.color.black)
        // Pack 5 stores quantity "110" and takes the selected colour on both its texts while pack
        // 1 stays default; switching to pack 2 turns pack 5's texts black and stores "25".
        click(R.id.priceClick5)
        assertEquals(R.drawable.select_icon, resId(R.id.priceClick5))
        assertEquals(R.drawable.default_select_icon, resId(R.id.priceClick1))
        assertEquals(listOf(selected, selected), listOf(color(R.id.priceFiveText1), color(R.id.priceFiveText2)))
        assertEquals(black, color(R.id.priceOneText1))
        assertEquals("110", SPUtil.getString(activity, "quantity", "quantity_key"))

        click(R.id.priceClick2)
        assertEquals(listOf(black, black), listOf(color(R.id.priceFiveText1), color(R.id.priceFiveText2)))
        assertEquals(selected, color(R.id.priceTwoText1))
        assertEquals("25", SPUtil.getString(activity, "quantity", "quantity_key"))
    }

    @Test
    fun countShowsStoredNumberOrZero() {
        assertEquals("0", text(R.id.numberText).text.toString())
        SPUtil.save(activity, "number", "number_key", "7")
        // The count is shown again after pause and resume, so the stored "7" appears without
        // rebuilding.
        controller.pause().resume()
        assertEquals("7", text(R.id.numberText).text.toString())
    }

    @Test
    fun alipayOrderUnpaidAnswerShowsPayFailed() {
        click(R.id.zfbPay)
        click(R.id.payClick)
        // Without the shadow the Alipay answer is not paid, so the failure toast shows and the
        // count stays 0.
        TestServer.waitFor(60) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertEquals("0", text(R.id.numberText).text.toString())
    }

    @Test
    fun tapOnAlipayBoxTicksOnlyAlipayAndOrdersByAlipay() {
        // a finger on the box itself, dispatched from its row as the window would
        val box = activity.findViewById<CheckBox>(R.id.zfbCheck)
        // box.left and box.top are relative to the box's parent, so this is the box's centre in
        // the row's coordinates when the row is that parent.
        val (x, y) = box.left + box.width / 2f to box.top + box.height / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down then up at the same point, both with time 0 and no meta state, form a tap the
            // row passes on to its child.
            activity.findViewById<View>(R.id.zfbPay).dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
        TestServer.waitFor { box.isChecked }
        assertFalse(activity.findViewById<CheckBox>(R.id.wxCheck).isChecked)
        click(R.id.payClick)
        TestServer.waitFor(60) { ShadowToast.getTextOfLatestToast() != null }
        // A WeChat order shows no toast, so this toast shows the Alipay path was taken.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast()) // the Alipay path's answer; WeChat's shows none
    }

    @Test
    @Config(shadows = [ShadowPaidAlipayResult::class])
    fun alipayPaidAnswerAddsPackToCount() {
        SPUtil.save(activity, "number", "number_key", "5")
        click(R.id.priceClick5)
        click(R.id.zfbPay)
        click(R.id.payClick)
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        // The stored 5 plus pack 5's 110 gives 115, both shown and saved.
        assertEquals("115", text(R.id.numberText).text.toString())
        assertEquals("115", SPUtil.getString(activity, "number", "number_key"))
    }

    @Test
    @Config(shadows = [ShadowWxApiSend::class])
    fun wechatOrderSendsPayRequestBuiltFromIt() {
        ShadowWxApiSend.sent = null
        click(R.id.priceClick3)
        click(R.id.wxPay)
        click(R.id.payClick)
        TestServer.waitFor { ShadowWxApiSend.sent != null }
        val req = ShadowWxApiSend.sent as PayReq
        // The request built from the order must carry these fixed app and partner IDs, a prepay ID
        // starting "wx", a 64-character sign and non-blank nonce and timestamp.
        assertEquals("wx0000000000000000", req.appId)
        assertEquals("1900000109", req.partnerId)
        assertTrue(req.prepayId.startsWith("wx"))
        assertEquals("Sign=WXPay", req.packageValue)
        assertEquals(64, req.sign.length)
        assertTrue(req.nonceStr.isNotBlank() && req.timeStamp.isNotBlank())
    }

    @Test
    fun payProtocolLinkOpensProtocolScreenWhoseBackCloses() {
        // The link starts PayProtocolActivity; that intent is built into an activity whose back
        // button finishes it.
        click(R.id.toPayClick)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PayProtocolActivity::class.java.name, next.component!!.className)
        val protocol = Robolectric.buildActivity(PayProtocolActivity::class.java, next).setup().get()
        protocol.findViewById<View>(R.id.backClick).performClick()
        assertTrue(protocol.isFinishing)
    }
}
