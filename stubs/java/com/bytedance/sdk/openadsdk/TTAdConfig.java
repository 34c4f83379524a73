// Stand-in for the Bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), written for this build.
package com.bytedance.sdk.openadsdk;

/** SDK settings; only the app id is used. */
public final class TTAdConfig {
    private final String appId;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
