/*
 * Calls WXPayEntryActivity.onResp directly with a PayResp carrying a chosen error code. Each test
 * then checks the toast, whether the screen finishes, and the use count stored as a string under
 * number/number_key. A success adds the stored quantity to the count, so 5 plus 25 gives "30". A
 * cancel or an error leaves the count untouched. Every test starts from PayTestBackend.reset().
 */
package com.selvarex.cutpic

import com.selvarex.cutpic.activitys.PayActivity
import com.selvarex.cutpic.wxapi.WXPayEntryActivity
import com.selvarex.lib_base.utils.SPUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {

    @Before
    fun start() = PayTestBackend.reset()

    /** Test only: what WeChat hands back after a pay request. */
    private fun respond(errCode: Int): WXPayEntryActivity {
        // A fresh screen for each response, with onResp called directly instead of through an SDK
        // callback.
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        activity.onResp(PayResp().apply { this.errCode = errCode })
        return activity
    }

    /**
     * An unsaved count reads as the empty string.
     */
    private fun number() = SPUtil.getString(RuntimeEnvironment.getApplication(), "number", "number_key")

    @Test
    fun successfulPayAddsStoredQuantityToCountAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        SPUtil.save(app, "quantity", "quantity_key", "25")
        SPUtil.save(app, "number", "number_key", "5")
        val activity = respond(BaseResp.ErrCode.ERR_OK)
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals("30", number())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelledOrFailedPayShowsPayFailedAndKeepsCount() {
        val app = RuntimeEnvironment.getApplication()
        SPUtil.save(app, "quantity", "quantity_key", "25")
        for (code in listOf(BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM)) {
            ShadowToast.reset()
            respond(code)
            assertEquals("支付失败..", ShadowToast.getTextOfLatestToast())
            // Remains empty because the count was never saved and a failed payment adds nothing.
            assertEquals("", number())
        }
    }

    @Test
    fun payingTheDefaultPackAddsItsFiftyUses() {
        // the user opens the pay screen and pays without tapping a pack
        val pay = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        // Saved after setup, so "55" shows that the pay screen stored a quantity of 50 when it
        // opened.
        SPUtil.save(pay, "number", "number_key", "5")
        respond(BaseResp.ErrCode.ERR_OK)
        assertEquals("55", number())
    }
}
