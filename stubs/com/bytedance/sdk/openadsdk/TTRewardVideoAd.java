// Stand-in for the Pangle ad SDK's TTRewardVideoAd: showing it opens a placeholder dialog
// ("广告"); closing it reports the video complete, the reward verified and arrived, then closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class TTRewardVideoAd {
    private final int rewardAmount;
    private final String rewardName;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        rewardAmount = slot.mediationAdSlot != null ? slot.mediationAdSlot.rewardAmount : 1;
        rewardName = slot.rewardName;
    }

    public interface MediationRewardManager {
        boolean isReady();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public MediationRewardManager getMediationManager() {
        // The manager is always ready here, unlike the SDK's manager, which reports whether the ad
        // can be shown.
        return () -> true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(TTAdNative.placeholder(activity))
                .setPositiveButton("关闭", null)
                .create();
        dialog.setOnShowListener(d -> {
            if (listener != null) listener.onAdShow();
        });
        // Any dismissal reports a finished video and a granted reward, where the SDK ties the
        // reward to the video being watched; this stub never reports a skip or an error.
        dialog.setOnDismissListener(d -> {
            if (listener == null) return;
            listener.onVideoComplete();
            listener.onRewardVerify(true, rewardAmount, rewardName, 0, null);
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        });
        dialog.show();
    }
}
