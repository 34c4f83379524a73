/*
 * Declares the backend endpoints for accounts, products, payments, VIP status, app configuration
 * and function permits. Each method is a suspending POST: its request object is written as the
 * body by the client's converter, and the reply is read into MobileResponse with the payload type
 * named in the signature. The paths have no leading slash, so Retrofit resolves them relative to
 * the base URL of whichever client creates this interface.
 */
package com.velrinex.backend.api

import com.velrinex.backend.entity.MobileResponse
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
import com.velrinex.backend.entity.response.AliPayOrderResponseData
import com.velrinex.backend.entity.response.AppConfigResponseData
import com.velrinex.backend.entity.response.LoginResponseData
import com.velrinex.backend.entity.response.MobileAIServicePermitResponseData
import com.velrinex.backend.entity.response.MobileFunctionPermitResponseData
import com.velrinex.backend.entity.response.MobileObtainWechatAppSecretResponseData
import com.velrinex.backend.entity.response.MobileProductsResponseData
import com.velrinex.backend.entity.response.MobileVipResponseData
import com.velrinex.backend.entity.response.ObtainUserInfoResponseData
import com.velrinex.backend.entity.response.WechatOrderResponseData

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations. Because the methods return
 * the body type directly, a non-2xx status makes the call throw HttpException and a network
 * failure throws IOException, so callers must catch both.
 */
internal interface UserApi {

    /**
     * The four sign-in paths here (one-key, password, registration and WeChat) all return
     * LoginResponseData, so their replies can be handled the same way.
     */
    @POST("one_key_login")
    suspend fun mobileOneKeyLogin(@Body oneClickLoginRequest: MobileOneKeyLoginRequest): MobileResponse<LoginResponseData>

    @POST("login")
    suspend fun login(@Body loginRequest: LoginRequest): MobileResponse<LoginResponseData>

    /**
     * Endpoints typed MobileResponse<Unit> declare no payload, so callers can only act on the
     * envelope itself.
     */
    @POST("user/bind")
    suspend fun bindMobile(@Body request: BindMobileRequest): MobileResponse<Unit>

    @POST("user/change_password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): MobileResponse<Unit>

    @POST("user/send_code")
    suspend fun sendCode(@Body request: MobileSendCodeRequest): MobileResponse<Unit>

    @POST("register")
    suspend fun mobileRegister(@Body registerRequest: MobileRegisterRequest): MobileResponse<LoginResponseData>

    @POST("user/obtain_info")
    suspend fun obtainUserInfo(@Body request: ObtainUserInfoRequest): MobileResponse<ObtainUserInfoResponseData>

    @POST("obtain/products")
    suspend fun obtainProducts(@Body mobileProductsRequest: MobileProductsRequest): MobileResponse<MobileProductsResponseData>

    /**
     * The same OrderRequest goes to either payment provider, but the reply type differs, so
     * callers must branch on which method they used.
     */
    @POST("pay/alipay")
    suspend fun createByAliPay(@Body orderRequest: OrderRequest): MobileResponse<AliPayOrderResponseData>

    @POST("pay/wechat")
    suspend fun createByWechat(@Body orderRequest: OrderRequest): MobileResponse<WechatOrderResponseData>

    @POST("obtain/config")
    suspend fun obtainAppConfig(@Body configRequest: AppConfigRequest): MobileResponse<AppConfigResponseData>

    @POST("obtain/vip")
    suspend fun obtainVipStatus(@Body mobileVipRequest: MobileVipRequest): MobileResponse<MobileVipResponseData>

    @POST("user/edit_info")
    suspend fun editUserInfo(@Body request: EditUserInfoRequest): MobileResponse<Unit>

    @POST("user/wechat_login")
    suspend fun wechatLogin(@Body request: MobileWechatLoginRequest): MobileResponse<LoginResponseData>

    @POST("user/obtain_app_secret")
    suspend fun obtainWechatAppSecret(@Body request: MobileObtainWechatAppSecretRequest): MobileResponse<MobileObtainWechatAppSecretResponseData>

    @POST("obtain/ai_service_permit")
    suspend fun obtainAIServicePermit(@Body request: MobileAIServicePermitRequest): MobileResponse<MobileAIServicePermitResponseData>

    @POST("obtain/permit")
    suspend fun obtainFunctionPermit(@Body request: MobileFunctionPermitRequest): MobileResponse<MobileFunctionPermitResponseData>

    /**
     * Permit purchases mirror the order pair above, but they take a
     * MobileFunctionPermitOrderRequest and reuse the same AliPay and WeChat response types.
     */
    @POST("pay/permit/alipay")
    suspend fun createPermitOrderAlipay(@Body request: MobileFunctionPermitOrderRequest): MobileResponse<AliPayOrderResponseData>

    @POST("pay/permit/wechat")
    suspend fun createPermitOrderByWechat(@Body request: MobileFunctionPermitOrderRequest): MobileResponse<WechatOrderResponseData>

    /**
     * Consuming a permit returns the same data type as obtainFunctionPermit, so the reply can be
     * handled like a permit query result.
     */
    @POST("permit/consume")
    suspend fun consumeFunctionPermit(@Body request: MobileFunctionPermitConsumeRequest): MobileResponse<MobileFunctionPermitResponseData>

    @POST("user/delete_account")
    suspend fun deleteAccount(@Body request: MobileDeleteAccountRequest): MobileResponse<Unit>

}
