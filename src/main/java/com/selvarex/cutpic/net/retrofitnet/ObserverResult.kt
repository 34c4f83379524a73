/*
 * Base RxJava observer that hands each emitted item to onResult and only logs subscription and
 * errors.
 */
package com.selvarex.cutpic.net.retrofitnet

import com.apkfuns.logutils.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 简单解析Observer
 */
abstract class ObserverResult<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        LogUtils.d("d========${d.isDisposed}")
    }

    override fun onComplete() {
    }

    override fun onNext(t: T) {
        onResult(t)
    }

    /**
     * Failures never reach onResult or the subclass; they are logged and dropped.
     */
    override fun onError(e: Throwable) {
        LogUtils.e("e========'${e.message}")
    }

    abstract fun onResult(result: T)
}
