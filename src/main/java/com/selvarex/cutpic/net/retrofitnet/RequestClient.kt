/*
 * Builds Retrofit Api clients per base URL and header type, and supplies RxJava transformers for
 * threading and null checks on string responses. A caller gets an Api from getUrlApi, calls an
 * endpoint, composes the Observable with one of the transformers and subscribes. The type argument
 * picks which interceptor, if any, the OkHttp client gets. The apis map caches the built Api, so
 * later calls with the same pair reuse one client.
 */
package com.selvarex.cutpic.net.retrofitnet

import com.apkfuns.logutils.LogUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RequestClient private constructor() {

    //获取单例
    val instance: RequestClient
        get() = SingletonHolder.instance

    companion object {
        private const val DEFAULT_CONNECT_TIMEOUT = 60L// 连接超时
        private const val DEFAULT_READ_TIMEOUT = 30L// 读取超时
        private const val DEFAULT_WRITE_TIMEOUT = 60L// 写超时
        /**
         * One Api per (url, type), built on first use and then reused.
         */
        private val apis = java.util.concurrent.ConcurrentHashMap<String, Api>()

        /**
         * 配置okhttp网络
         * @return
         */
        private fun getOkHttpClient(type:Int): OkHttpClient {
            // Each client waits up to 60 seconds to connect, 60 to write and 30 to read before the
            // call fails with a timeout.
            val builder = OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
            // Type 1 adds an API key and a JSON content type to every request, and type 2 adds a
            // form-urlencoded content type; any other number leaves the client without an
            // interceptor.
            when(type){
                1->{
                    builder.addInterceptor(HeaderInterceptor())
                }
                2->{
                    builder.addInterceptor(EncodedHeaderInterceptor())

                }
            }


            return builder.build()

        }

        /**
         * @param url
         * @return Api
         */
        fun getUrlApi(url: String,type:Int):Api {
            // The key joins type and URL, so getUrlApi(u, 1) and getUrlApi(u, 2) give separate
            // clients. Retrofit rejects a base URL that does not end in '/'. Under concurrent
            // first calls the block may run more than once, but getOrPut returns the single stored
            // value.
            return apis.getOrPut("$type $url") {
                val retrofit = Retrofit.Builder()
                    .baseUrl(url)
                    .client(getOkHttpClient(type))
                    .addConverterFactory(StringConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                retrofit.create(Api::class.java)
            }
        }

        /**
         * 检查网络接口返回的结果，为空时记录请求失败
         * @param needData
         * @param <T>
         * @return
         */
        fun <T : String> checkResult(t: T?, needData: Boolean): ObservableSource<T> {
            // A non-null response passes on as one item. For null the failure is logged and the
            // returned source emits nothing: no item, no error and no completion.
            return if (null != t) Observable.just(t) else
                Observable.create { emitter ->
                    LogUtils.e("请求失败....")
                }
        }

        /**
         * 实现对返回参数简单的预处理
         * @param <T>
         * @return
         */
        fun <T : String> getException(): ObservableTransformer<T, T> {
            // Applies only the null check and leaves threads as they are, so the caller chooses
            // where the request runs.
            return ObservableTransformer<T, T> { upstream ->
                upstream.flatMap { response ->
                    checkResult(
                        response,
                        true
                    )
                }
            }
        }

        /**
         * 实现线程调度
         * @param <T>
         * @return
         */
        fun <T : String> getExceptionScheduler(): ObservableTransformer<T, T> {
            // subscribeOn sends the request to the io pool. observeOn comes before flatMap, so the
            // check and every downstream callback run on the Android main thread, where views may
            // be touched.
            return ObservableTransformer<T, T> { upstream ->
                upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { response ->
                        checkResult(
                            response,
                            true
                        )
                    }
            }
        }

        /**
         * 实现对返回参数简单的预处理
         * @param <T>
         * @return
         */
        fun <T : String> getNoDataException(): ObservableTransformer<T, T> {
            // Same chain as getException, except checkResult receives false.
            return ObservableTransformer<T, T> { upstream ->
                upstream.flatMap { response ->
                    checkResult(
                        response,
                        false
                    )
                }
            }
        }

        /**
         * 实现线程调度
         * @param <T>
         * @return
         */
        fun <T : String> getNoDataExceptionScheduler(): ObservableTransformer<T, T> {
            // Same threading as getExceptionScheduler, passing false to checkResult.
            return ObservableTransformer<T, T> { upstream ->
                upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { response ->
                        checkResult(
                            response,
                            false
                        )
                    }
            }
        }

        /**
         * 实现线程调度
         * @param <T>
         * @return
         */
        fun <T> getScheduler(): ObservableTransformer<T, T> {
            // Threading only, with no null check, so it fits any element type, not just strings.
            return ObservableTransformer<T, T> { upstream ->
                upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    /**
     * 请求拦截
     */
    private class HeaderInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // addHeader appends rather than replaces, so a header already on the request is kept
            // alongside this one.
            val build = chain.request().newBuilder()
                .addHeader("X-API-KEY", "YOUR_API_KEY")
                .addHeader("Content-Type", "application/json")
            return chain.proceed(
                build.build()
            )
        }
    }

    /**
     * 请求拦截
     */
    private class EncodedHeaderInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val build = chain.request().newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
            return chain.proceed(
                build.build()
            )
        }
    }



    /**
     * 内部类实现单例模式，延迟加载
     */
    private object SingletonHolder {
        /**
         * A Kotlin object is initialized on first access, so the single RequestClient is created
         * only when instance is first read.
         */
        val instance = RequestClient()
    }

}
