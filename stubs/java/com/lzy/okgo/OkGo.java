// Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this build.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;

/**
 * Holds the global request settings. Nothing in the app sends requests through OkGo, so this
 * keeps the values only; every setter returns this so calls can be chained.
 */
public final class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private static Application context;

    private long connectTimeout;
    private long readTimeOut;
    private long writeTimeOut;
    private CacheMode cacheMode;
    private long cacheTime;
    private int retryCount;
    private PersistentCookieStore cookieStore;

    public static void init(Application app) {
        context = app;
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo setConnectTimeout(long millis) {
        connectTimeout = millis;
        return this;
    }

    public OkGo setReadTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    public OkGo setWriteTimeOut(long millis) {
        writeTimeOut = millis;
        return this;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public OkGo setCacheTime(long millis) {
        cacheTime = millis;
        return this;
    }

    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public OkGo setCookieStore(PersistentCookieStore store) {
        cookieStore = store;
        return this;
    }
}
