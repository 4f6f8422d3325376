/*
 * Requests one rewarded video through the ad SDK and plays it from whichever load callback first
 * finds it ready. load builds the slot and the load listener, and onRewardVideoAdLoad passes the
 * ad straight to show. The cached callback tries again only while the shown flag is still false.
 * show plays an ad only when it is non-null and its mediation manager reports ready, attaching a
 * listener that just logs and toasts, and then sets the flag.
 */
package com.dalratix.xjy.ad

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.dalratix.xjy.bean.SharedUserInfo

/**
 * Loads one rewarded video per call and shows it once, as soon as it is ready: when it loads, or
 * else when its video is cached. No ad is kept between calls, so every call makes a fresh request.
 */
class GMRewardManager {
    /**
     * Set by show once an ad has been played, and nothing resets it, so on a reused instance the
     * cached callback never shows an ad again after the first play.
     */
    private var shown = false

    /**
     * Needs a live Activity, which creates the ad native, is captured by the callbacks for toasts
     * and is passed on to showRewardVideoAd.
     */
    fun load(context: Activity) {
        val sharedUserInfo = SharedUserInfo.getInstance()
        // 用户id,必传参数
        val userId = sharedUserInfo.id
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        /**
         * 激励视频广告位 id
         * **/
        val codeId = "102263999"
        //视频方向
        val orientation = 1

        //激励视频参考代码
        mTTAdNative.loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(codeId) //rit
                .setUserID(userId) //必传参数,服务端回调时作为参数回传该值
                .setAdCount(1)
                .setRewardName("次数") //服务端验证时的奖励名字
                .setOrientation(orientation)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("gromoreExtra", "{\"platform\":\"" + "Android" + "\"}")
                        .setRewardAmount(1)
                        .setRewardName("次数")
                        .setVolume(0f)
                        .setMuted(true)
                        .setRewardAmount(1)
                        .build()
                )
                .build(),
            object : TTAdNative.RewardVideoAdListener {
                // A failure only logs and shows a short toast; the request is not retried and
                // shown stays false.
                override fun onError(code: Int, message: String?) {
                    Log.i(
                        "AD-XJY",
                        "onError code = $code msg = $message"
                    )
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show()
                }

                // The ad goes to show at once; if it is not ready yet, show does nothing and shown
                // stays false, which leaves the cached callback below a second chance.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    //这个回调会在视频广告物料加载完成时触发,加载完成后直接展示
                    Log.i(
                        "AD-XJY",
                        "onRewardVideoAdLoad"
                    )
                    show(context = context, mTTRewardVideoAd = ad)
                }

                // This overload only logs; display is attempted from the overload that receives
                // the ad.
                override fun onRewardVideoCached() {
                    Log.i("AD-XJY", "onRewardVideoCached")
                }

                // A null ad passed here reaches show, which only logs it.
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    Log.i("AD-XJY", "onRewardVideoCached")
                    // An ad that was not ready when it loaded is shown now.
                    if (!shown) show(context = context, mTTRewardVideoAd = ad)
                }
            })
    }

    /**
     * A null ad is logged, and a non-ready ad is skipped without a log, and in both cases shown is
     * left unchanged.
     */
    fun show(context: Activity, mTTRewardVideoAd: TTRewardVideoAd?) {
        //该方法直接展示广告
        if (mTTRewardVideoAd == null) {
            Log.i(
                "AD-XJY",
                "请先加载广告或等待广告加载完毕后再调用show方法"
            )
        }
        // The null check comes first so isReady is never read on a null ad.
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.mediationManager.isReady) {
            // The listener is attached before showRewardVideoAd so that the show and reward events
            // of this playback reach it.
            mTTRewardVideoAd.setRewardAdInteractionListener(object :
                TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    Log.i(
                        "AD-XJY",
                        "onAdShow"
                    )
                    Toast.makeText(context, "adShow", Toast.LENGTH_SHORT).show()
                }

                override fun onAdVideoBarClick() {
                    Log.i(
                        "AD-XJY",
                        "onAdVideoBarClick"
                    )
                }

                override fun onAdClose() {
                    Log.i(
                        "AD-XJY",
                        "onAdClose"
                    )
                }

                override fun onVideoComplete() {
                    Log.i(
                        "AD-XJY",
                        "onVideoComplete"
                    )
                }

                override fun onVideoError() {
                    Log.i(
                        "AD-XJY",
                        "onVideoError"
                    )
                }

                // Left empty, so reward verification results are ignored in this class.
                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                }

                // Only logs the extra bundle; this class grants no reward itself.
                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    Log.i(
                        "AD-XJY",
                        "onRewardArrived, extra: ${extraInfo?.toString()}"
                    )
                }

                override fun onSkippedVideo() {
                    Log.i(
                        "AD-XJY",
                        "onSkippedVideo"
                    )
                }
            })
            mTTRewardVideoAd.showRewardVideoAd(context)
            // Set after the show call, so the flag means a show was started, not that playback
            // finished or a reward arrived.
            shown = true
        }
    }
}
