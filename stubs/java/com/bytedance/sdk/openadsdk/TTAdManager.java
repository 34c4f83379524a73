// Stand-in for the Bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), written for this build.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Hands out ad loaders; returned by TTAdSdk.getAdManager(). */
public final class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new NoAdNative();
    }

    public String getAppId() {
        return config.getAppId();
    }
}
