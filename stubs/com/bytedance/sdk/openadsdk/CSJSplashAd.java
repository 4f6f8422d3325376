// Stand-in for the Pangle ad SDK's CSJSplashAd: a placeholder splash view that reports shown,
// then closed after SHOW_MILLIS, so the caller goes on.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class CSJSplashAd {
    /** How long the placeholder splash stays before it reports closed. */
    public static final long SHOW_MILLIS = 1000;
    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    void play() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        main.postDelayed(() -> {
            if (listener != null) listener.onSplashAdClose(this, 1);
        }, SHOW_MILLIS);
    }
}
