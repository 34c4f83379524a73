/*
 * Wraps a remote account, membership, payment and permit API behind suspend methods, most of which
 * build a request from the app id, market, version code and a per-device id held by the instance.
 * Construction first loads or creates that device id while blocking the calling thread. It then
 * launches background jobs that fetch app config, VIP status, products and AI-service settings and
 * write them into DataStore. Methods that default to the stored device id need that first step to
 * have succeeded. The companion builds and keeps one instance from manifest meta-data and the
 * package version code.
 */
package com.velrinex.backend

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import androidx.datastore.preferences.core.edit
import com.velrinex.backend.api.UserApi
import com.velrinex.backend.constants.getProductsDataStore
import com.velrinex.backend.constants.obtainMarketChannel
import com.velrinex.backend.entity.request.AppConfigRequest
import com.velrinex.backend.entity.request.BindMobileRequest
import com.velrinex.backend.entity.request.ChangePasswordRequest
import com.velrinex.backend.entity.request.EditUserInfoRequest
import com.velrinex.backend.entity.request.LoginRequest
import com.velrinex.backend.entity.request.MobileAIServicePermitRequest
import com.velrinex.backend.entity.request.MobileDeleteAccountRequest
import com.velrinex.backend.entity.request.MobileFunctionPermitConsumeRequest
import com.velrinex.backend.entity.request.MobileFunctionPermitOrderRequest
import com.velrinex.backend.entity.request.MobileFunctionPermitRequest
import com.velrinex.backend.entity.request.MobileObtainWechatAppSecretRequest
import com.velrinex.backend.entity.request.MobileOneKeyLoginRequest
import com.velrinex.backend.entity.request.MobileProductsRequest
import com.velrinex.backend.entity.request.MobileRegisterRequest
import com.velrinex.backend.entity.request.MobileSendCodeRequest
import com.velrinex.backend.entity.request.MobileVipRequest
import com.velrinex.backend.entity.request.MobileWechatLoginRequest
import com.velrinex.backend.entity.request.ObtainUserInfoRequest
import com.velrinex.backend.entity.request.OrderRequest
import com.velrinex.backend.tools.PreferencesKeys
import com.velrinex.backend.tools.getDataStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own coroutine scope, so every launch below runs on the IO dispatcher with the
 * logging handler.
 */
class ContrastBackend(
    context: Context,
    private val market: Int,
    private val appId: String,
    private val appVersion: Int,
) : CoroutineScope {
    /**
     * Runcatching already wraps each config job, so in practice this handler catches what escapes
     * the unwrapped statistics launch in init, such as a device id that was never set.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        Log.e("error", exception.stackTraceToString())
    }

    /**
     * Uses the shared Retrofit client, so all calls share its base URL and settings.
     */
    private val backendApi = RetrofitSingle.client.create(UserApi::class.java)

    /**
     * Set only by obtainAndroidID; reading it earlier throws UninitializedPropertyAccessException,
     * including through the default arguments below.
     */
    private lateinit var uniquelyId: String

    /**
     * The context has no Job, so launched coroutines have no common parent and cannot be cancelled
     * as a group through this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + handler

    /**
     * The config step must run before the statistics launch, because that launch reads the device
     * id that the step sets.
     */
    init {
        mobileBackendConfigInit(context)
        launch {
            ContrastStatistics.activate(
                appId, uniquelyId, market.obtainMarketChannel()
            )
        }
    }

    private fun mobileBackendConfigInit(context: Context) {
        // Blocks the constructing thread until the device id is read or stored, so the jobs
        // launched next can read it. A failure is only logged and leaves the id unset.
        runBlocking {
            runCatching {
                obtainAndroidID(context)
            }.onFailure {
                Log.e("error", it.stackTraceToString())
            }
        }
        // The jobs below run concurrently with no ordering between them; each writes its own
        // preference keys, so their finishing order does not matter.
        launch {
            runCatching {
                val response = obtainAppConfig()
                Log.e("error", response.data.toString())
                // A null payload writes nothing, so values stored on an earlier launch stay in
                // place.
                response.data?.let { appConfig ->
                    context.getDataStore().edit {
                        it[PreferencesKeys.PAY_SWITCH] = appConfig.paySwitch
                        it[PreferencesKeys.SCORE_SWITCH] = appConfig.scoreSwitch
                        it[PreferencesKeys.AD_SWITCH] = appConfig.adSwitch
                        it[PreferencesKeys.TRIAL_TIMES] = appConfig.trialTimes
                    }
                }
            }.onFailure {
                Log.e("error", it.stackTraceToString())
            }
        }
        launch {
            runCatching {
                val response = obtainVipStatus()
                val data = response.data
                // The flag is written only when the server reports success and sends data;
                // otherwise the stored VIP value is kept.
                if (response.success && data != null) {
                    context.getDataStore().edit {
                        it[PreferencesKeys.IS_VIP] = data.isVip
                    }
                }
            }.onFailure {
                Log.e("error", it.stackTraceToString())
            }
        }
        launch {
            runCatching {
                // Replaces the whole product store with the fetched list; a null list leaves the
                // old products.
                backendApi.obtainProducts(MobileProductsRequest(appId)).data?.products?.let { products ->
                    context.getProductsDataStore().updateData { products }
                }
            }.onFailure {
                Log.e("error", it.stackTraceToString())
            }
        }
        launch {
            runCatching {
                // This request is the only startup job that sends the device id, so it depends on
                // the blocking step above.
                val response = backendApi.obtainAIServicePermit(
                    MobileAIServicePermitRequest(appId, market, appVersion, uniquelyId)
                )
                response.data?.let { responseData ->
                    context.getDataStore().edit {
                        it[PreferencesKeys.GRPC_SWITCH] = responseData.switch
                        it[PreferencesKeys.GRPC_TARGET] = responseData.target
                        it[PreferencesKeys.GRPC_SECRET] = responseData.secret
                    }
                }
            }.onFailure {
                Log.e("error", it.stackTraceToString())
            }
        }
    }

    // Uses the stored id if there is one, otherwise stores the device's ANDROID_ID.
    suspend fun obtainAndroidID(context: Context): String {
        // Reads one snapshot of the preferences instead of collecting the flow.
        val preferences = context.getDataStore().data.first()
        val uniquelyId = preferences[PreferencesKeys.UNIQUELY_ID]
        // On first launch there is no stored key, so ANDROID_ID is saved. Later launches reuse the
        // saved value, even if ANDROID_ID changes.
        if (uniquelyId == null) {
            this.uniquelyId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            context.getDataStore().edit {
                it[PreferencesKeys.UNIQUELY_ID] = this.uniquelyId
            }
        } else {
            this.uniquelyId = uniquelyId
        }
        Log.e("error", this.uniquelyId)
        return this.uniquelyId
    }

    suspend fun obtainAppConfig() =
        backendApi.obtainAppConfig(AppConfigRequest(appId, market, appVersion))

    suspend fun oneClickLogin(accessToken: String) =
        backendApi.mobileOneKeyLogin(MobileOneKeyLoginRequest(appId, uniquelyId, accessToken))

    suspend fun register(mobile: String, password: String, blueId: String) =
        backendApi.mobileRegister(MobileRegisterRequest(appId, mobile, password, blueId))

    suspend fun login(mobile: String, password: String, blueId: String) =
        backendApi.login(LoginRequest(appId, mobile, password, blueId))

    /**
     * The default is evaluated at each call, so this uses whatever id the instance holds at that
     * moment.
     */
    suspend fun obtainVipStatus(uniquelyId: String = this.uniquelyId) =
        backendApi.obtainVipStatus(MobileVipRequest(appId, uniquelyId))

    suspend fun sendCode(mobile: String) = backendApi.sendCode(MobileSendCodeRequest(mobile))

    suspend fun obtainUserInfo(token: String) =
        backendApi.obtainUserInfo(ObtainUserInfoRequest(token))

    /**
     * Sends the device id to the server with the phone number and code, unless the caller passes
     * another id.
     */
    suspend fun bindMobile(mobile: String, code: String, uniquelyId: String = this.uniquelyId) =
        backendApi.bindMobile(BindMobileRequest(uniquelyId, mobile, code))

    suspend fun changePassword(mobile: String, code: String, password: String) =
        backendApi.changePassword(ChangePasswordRequest(appId, mobile, code, password))

    suspend fun editUserInfo(token: String, name: String, avatar: ByteArray, introduction: String) =
        backendApi.editUserInfo(EditUserInfoRequest(token, name, avatar, introduction))

    suspend fun deleteAccount(blueId: String) =
        backendApi.deleteAccount(MobileDeleteAccountRequest(appId, blueId))

    suspend fun obtainProducts() = backendApi.obtainProducts(MobileProductsRequest(appId))

    suspend fun createOrderByWechat(productId: Int, uniquelyId: String = this.uniquelyId) =
        backendApi.createByWechat(OrderRequest(appId, market, uniquelyId, productId))

    suspend fun createOrderByAliPay(productId: Int, uniquelyId: String = this.uniquelyId) =
        backendApi.createByAliPay(OrderRequest(appId, market, uniquelyId, productId))

    /**
     * Unlike the order methods, this and consumePermit have no id parameter, so they use the
     * instance's device id.
     */
    suspend fun obtainPermit() =
        backendApi.obtainFunctionPermit(MobileFunctionPermitRequest(appId, uniquelyId))

    suspend fun consumePermit(consumeCount: Int) =
        backendApi.consumeFunctionPermit(
            MobileFunctionPermitConsumeRequest(appId, uniquelyId, consumeCount)
        )

    /**
     * AllowCount is passed to the server unchanged with the product id.
     */
    suspend fun createPermitOrderByWechat(
        productId: Int, allowCount: Int, uniquelyId: String = this.uniquelyId
    ) = backendApi.createPermitOrderByWechat(
        MobileFunctionPermitOrderRequest(appId, market, uniquelyId, productId, allowCount)
    )

    suspend fun createPermitOrderByAlipay(
        productId: Int, allowCount: Int, uniquelyId: String = this.uniquelyId
    ) = backendApi.createPermitOrderAlipay(
        MobileFunctionPermitOrderRequest(appId, market, uniquelyId, productId, allowCount)
    )

    suspend fun obtainWechatAppSecret() =
        backendApi.obtainWechatAppSecret(MobileObtainWechatAppSecretRequest(appId))

    suspend fun wechatLogin(wechatCode: String) =
        backendApi.wechatLogin(MobileWechatLoginRequest(appId, uniquelyId, wechatCode))

    companion object {
        private var instance: ContrastBackend? = null
        // Only the first call builds the instance; later calls return it and ignore the context
        // they pass.
        fun getInstance(context: Context): ContrastBackend {
            if (instance == null) {
                val info: ApplicationInfo = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // Market tries the string value first. For example, "3" gives 3. An integer 3
                // makes getString return null, so getInt returns 3, and a missing key gives 0.
                // AppId does the same, so an integer 1001 becomes "1001". The long version code is
                // narrowed to Int.
                instance = ContrastBackend(
                    context,
                    (info.metaData.getString("market")?.toIntOrNull()
                        ?: info.metaData.getInt("market", 0)),
                    (info.metaData.getString("appId")
                        ?: info.metaData.getInt("appId").toString()),
                    (PackageInfoCompat.getLongVersionCode(packageInfo).toInt())
                )
            }
            return instance!!
        }
    }

}
