package com.selvarex.lib_base.funinterfaces

/**
 * Callback of one request; it may be called on a background thread.
 */
abstract class IBaseRequestImp<T> {

    abstract fun onRequestSuccess(t: T)
}
