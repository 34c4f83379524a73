/*
 * Declares the Retrofit endpoints the app calls. Each returns the raw response body as an
 * Observable<String>, which the string converter in RequestClient produces. Paths are relative, so
 * the host comes from the base URL passed to RequestClient.getUrlApi, and the endpoints here
 * belong to several different services. Callers build the request bodies and multipart parts
 * themselves; this interface only maps them onto paths, query parameters and headers.
 */
package com.selvarex.cutpic.net.retrofitnet

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface Api {
    //获取证件照
    @POST("api/tasks/visual/idphoto")
    fun getCertificateImg(@Body mRequestBody: RequestBody): Observable<String>


    //获取抠肖像
    @POST("api/tasks/visual/segmentation")
    fun getPortraitImg(@Body body: RequestBody): Observable<String>



    /**
     * 获取ocr_Token
     * @return token
     */
    @POST("oauth/2.0/token")
    @Headers("Accept:application/json")
    fun getAccessToken(
        @Query("grant_type") grantType: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String
    ): Observable<String>




    //文字识别
    @Multipart
    @POST("rest/2.0/ocr/v1/accurate_basic")
    fun getOcr(@Part part: MultipartBody.Part): Observable<String>



    /**
     * 获取商品抠图
     */
    @Multipart
    @POST("api/v1/matting2?mattingType=2")
    fun getGoodsImg(@Part part: MultipartBody.Part): Observable<String>


    /**
     * 获取迁移图像
     */
    @Headers("APIKEY:YOUR_API_KEY")
    @POST("api/v1/styleTransferBase64")
    fun getMigrationImg(@Body mRequestBody: RequestBody): Observable<String>




    /**
     *  上色
     */
    @POST
    fun colourImage(@Url url:String,@Query("image") image: String): Observable<String>


    /**
     *  去掉的水印
     */
    @POST("api/tasks/visual/inpaint")
    fun waterMark(@Body mRequestBody:RequestBody): Observable<String>


    /**
     *  文言文列表
     */
    @GET("classify/getArticles?")
    fun getComposition(@Query("classifyId") grade: String,@Query("page") page: String):Observable<String>


    /**
     *  文言文详情
     */
    @GET("article/detail?")
    fun getCompositionDetail(@Query("articleId") id: String):Observable<String>



    /**
     *  成语
     */
    @GET("tbook/v1/dict/chengyu?")
    fun getIdiom(@Query("word") word: String):Observable<String>



    /**
     *  拍照解答
     */
    @POST("3rd/file/getUrl")
    fun getTestPaper(@Query("ossFileUrl") url:String, @Query("_w_userid") id:String):Observable<String>

}
