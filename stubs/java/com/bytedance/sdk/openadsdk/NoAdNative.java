// Stand-in for the Bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), written for this build.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/** The only TTAdNative of this build: each request fails, reported on the main thread. */
final class NoAdNative implements TTAdNative {
    static final int ERROR_NO_AD = 20001;

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        CSJAdError error = new CSJAdError(ERROR_NO_AD,
                "no ad service in this build (code id " + adSlot.getCodeId() + ")");
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashLoadFail(error));
    }
}
