/*
 * Loads one express banner ad: load first waits for TTAdManagerHolder to report the ad SDK ready,
 * then requests a single 320 by 50 ad, renders it and puts the rendered view in the container.
 * Load or render errors hide the container, while an empty reply leaves it unchanged. Every step
 * runs in callbacks, so load returns before any ad shows.
 */
package com.dalratix.xjy.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.List;

/**
 * Loads one banner ad into the given container once it has rendered.
 */
public class GMBannerManager {

    public void load(Activity activity, FrameLayout container) {
        TTAdManagerHolder.init(activity.getApplicationContext(), ready -> {
            // If the SDK could not start, nothing is requested and the container keeps its current
            // visibility.
            if (!ready) return;
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("102103711")
                    .setExpressViewAcceptedSize(320, 50)
                    .setAdCount(1)
                    .build();
            TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Only the first ad is used, in line with the count of one requested.
                    if (ads == null || ads.isEmpty()) return;
                    TTNativeExpressAd ad = ads.get(0);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            container.setVisibility(View.GONE);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // Removing earlier views first leaves only this banner in the
                            // container after each render.
                            container.removeAllViews();
                            container.addView(view);
                        }
                    });
                    // The view reaches the container only through onRenderSuccess, after this
                    // call.
                    ad.render();
                }
            });
        });
    }
}
