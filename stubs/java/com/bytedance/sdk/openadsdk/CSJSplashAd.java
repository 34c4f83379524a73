// Stand-in for the Bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), written for this build.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded splash ad. This build never produces one. */
public interface CSJSplashAd {
    void setSplashAdListener(SplashAdListener listener);

    View getSplashView();

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
