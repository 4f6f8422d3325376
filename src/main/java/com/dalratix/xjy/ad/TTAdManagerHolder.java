/*
 * Starts the ad SDK on demand and reports readiness through a callback: when the SDK already
 * reports success the listener is called at once with true, otherwise init runs with a
 * mediation-enabled config and its outcome is passed on as true or false.
 */
package com.dalratix.xjy.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dalratix.xjy.R;

/**
 * Starts the ad SDK once per process and tells the listener whether it is ready.
 */
public class TTAdManagerHolder {

    public static void init(Context context, TTAdManagerHolderListener listener) {
        if (TTAdSdk.isInitSuccess()) {
            listener.onCallback(true);
            return;
        }
        TTAdConfig config = new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName(context.getString(R.string.app_name))
                .useMediation(true)
                .build();
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                listener.onCallback(true);
            }

            @Override
            public void fail(int code, String msg) {
                listener.onCallback(false);
            }
        });
    }

    public interface TTAdManagerHolderListener {
        /**
         * Receives true once the SDK can serve ads, false if init failed.
         */
        void onCallback(boolean aBoolean);
    }
}
