// Stand-in for the Bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), written for this build.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** SDK entry point. This build has no ad service: every ad request reports a failure. */
public final class TTAdSdk {
    private static TTAdManager manager;

    private TTAdSdk() {
    }

    /** Context is taken for the caller's sake; without an ad service nothing needs it. */
    public static synchronized void init(Context context, TTAdConfig config) {
        if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            throw new IllegalArgumentException("TTAdConfig needs an appId");
        }
        if (manager == null) {
            manager = new TTAdManager(config);
        }
    }

    public static synchronized boolean isInitSuccess() {
        return manager != null;
    }

    /** @throws IllegalStateException if init has not been called */
    public static synchronized TTAdManager getAdManager() {
        if (manager == null) {
            throw new IllegalStateException("TTAdSdk.init has not been called");
        }
        return manager;
    }
}
