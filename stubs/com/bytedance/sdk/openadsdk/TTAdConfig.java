// Stand-in for the Pangle ad SDK's TTAdConfig: the app's settings for TTAdSdk.init (kept, unused).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public final String appId, appName;

    private TTAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
    }

    public static class Builder {
        private String appId, appName;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder appName(String appName) { this.appName = appName; return this; }
        public Builder useMediation(boolean useMediation) { return this; }
        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
