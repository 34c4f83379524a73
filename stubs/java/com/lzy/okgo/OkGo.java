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
    private static Application context;
    private static final OkGo INSTANCE = new OkGo();

    private long connectTimeout = 10000;
    private long readTimeOut = 10000;
    private long writeTimeOut = 10000;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount = 0;
    private PersistentCookieStore cookieStore;

    private OkGo() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static Application getContext() {
        if (context == null) {
            throw new IllegalStateException("OkGo.init(Application) has not been called");
        }
        return context;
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

    /** Cache lifetime in milliseconds; -1 means cached entries never expire. */
    public OkGo setCacheTime(long millis) {
        cacheTime = millis;
        return this;
    }

    public OkGo setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("retryCount must be >= 0");
        }
        retryCount = count;
        return this;
    }

    public OkGo setCookieStore(PersistentCookieStore store) {
        cookieStore = store;
        return this;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeOut() {
        return readTimeOut;
    }

    public long getWriteTimeOut() {
        return writeTimeOut;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public PersistentCookieStore getCookieStore() {
        return cookieStore;
    }
}
