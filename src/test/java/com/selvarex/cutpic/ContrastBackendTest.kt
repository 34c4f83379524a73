/*
 * Robolectric tests of the backend client against a local stub server: first-use setup that fills
 * the preferences and products stores, the periodic active report, the register and login failure
 * messages, and a products write that fails. Tests that need a fresh first use reset
 * ContrastBackend's cached instance through firstUse, since each test gets a new Application.
 * Stores are cleared before the values they check are read, and background work is awaited by
 * polling through TestServer.waitFor.
 */
package com.selvarex.cutpic

import android.provider.Settings
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.selvarex.stub.StubServer
import com.velrinex.backend.ContrastBackend
import com.velrinex.backend.ContrastStatistics
import com.velrinex.backend.constants.MarketChannel
import com.velrinex.backend.constants.getProductsDataStore
import com.velrinex.backend.entity.response.MobileProductsResponseData
import com.velrinex.backend.serializer.ProductsSerializer
import com.velrinex.backend.tools.PreferencesKeys
import com.velrinex.backend.tools.getDataStore
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContrastBackendTest {
    private val app = RuntimeEnvironment.getApplication()

    /** ContrastBackend keeps its first instance for the process; each test has a new Application. */
    private fun firstUse(): ContrastBackend {
        // Clearing the private static instance makes getInstance build a new object bound to this
        // test's Application and rerun its startup work; if that field is renamed,
        // getDeclaredField throws.
        ContrastBackend::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return ContrastBackend.getInstance(app)
    }

    @Test
    fun firstUseStoresDeviceIdConfigVipProductsAndAiPermit() {
        TestServer.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
        runBlocking {
            // Both stores are emptied first, so the values checked below can only come from this
            // first use.
            app.getDataStore().edit { it.clear() }
            app.getProductsDataStore().updateData { emptyList() }
        }
        firstUse()
        lateinit var prefs: Preferences
        // The stored values arrive from background calls, so the preferences are reread until all
        // three keys exist; products land in their own store and are awaited separately below.
        TestServer.waitFor {
            prefs = runBlocking { app.getDataStore().data.first() }
            listOf(PreferencesKeys.PAY_SWITCH, PreferencesKeys.IS_VIP, PreferencesKeys.GRPC_SECRET).all { prefs.contains(it) }
        }
        assertEquals("device-42", prefs[PreferencesKeys.UNIQUELY_ID])
        assertEquals(true, prefs[PreferencesKeys.PAY_SWITCH])
        assertEquals(3, prefs[PreferencesKeys.TRIAL_TIMES])
        assertEquals(false, prefs[PreferencesKeys.IS_VIP])
        assertEquals("stub-ai-secret", prefs[PreferencesKeys.GRPC_SECRET])
        TestServer.waitFor { runBlocking { app.getProductsDataStore().data.first() }.isNotEmpty() }
        assertEquals(74, runBlocking { app.getProductsDataStore().data.first() }.first().id)
    }

    @Test
    fun activateReportsActiveToTheBackend() {
        TestServer.start()
        // activate keeps reporting in a loop, so it runs in its own scope and is cancelled in
        // finally even when the wait fails.
        val job = CoroutineScope(Dispatchers.IO).launch {
            ContrastStatistics.activate("10001", "device-7", MarketChannel.HUAWEI)
        }
        try {
            TestServer.waitFor { StubServer.ACTIVE_REPORTS.any { it["uniquelyId"] == "device-7" } }
        } finally {
            job.cancel()
        }
        val report = StubServer.ACTIVE_REPORTS.first { it["uniquelyId"] == "device-7" }
        assertEquals("10001", report["appId"])
        // MarketChannel goes over the wire as its entry name, not its code.
        assertEquals("HUAWEI", report["marketChannel"])
    }

    @Test
    fun registerAndLoginRulesAnswerFailureWithMessage() {
        TestServer.start()
        val backend = firstUse()
        // A number unique to each run, so an earlier run's registration cannot make the first
        // register fail: nanoTime 123456789012 gives 56789012, padded to 8 digits, then
        // "13956789012".
        val mobile = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        runBlocking {
            assertTrue(backend.register(mobile, "secret1", "").success)
            val taken = backend.register(mobile, "other", "")
            assertFalse(taken.success)
            assertEquals("该手机号已注册", taken.message)
            val wrong = backend.login(mobile, "nope", "")
            assertFalse(wrong.success)
            assertEquals("密码错误", wrong.message)
            // An unregistered number gets its own message, distinct from the wrong-password one.
            val unknown = backend.login("13000000000", "secret1", "")
            assertFalse(unknown.success)
            assertEquals("该手机号未注册", unknown.message)
            assertTrue(backend.login(mobile, "secret1", "").data!!.token.isNotEmpty())
        }
    }

    @Test
    fun productsWriteFailureReachesDataStore() {
        val full = object : OutputStream() { override fun write(b: Int) = throw IOException("disk full") }
        val products = listOf(MobileProductsResponseData.Product(74, "50次", 9.9, 50))
        // The stream throws on every byte; writeTo must pass that IOException on to its caller
        // rather than swallow it.
        assertThrows(IOException::class.java) { runBlocking { ProductsSerializer.writeTo(products, full) } }
    }
}
