// Stand-in for the Bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), written for this build.
package com.bytedance.sdk.openadsdk;

/** Loads ads. */
public interface TTAdNative {
    /** Requests a splash ad; the listener is called on the main thread within timeout ms. */
    void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout);

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
