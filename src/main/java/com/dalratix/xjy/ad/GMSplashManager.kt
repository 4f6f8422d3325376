/*
 * Loads one splash ad with a 3500 millisecond timeout and places its view into the caller's
 * container as soon as it loads. The slot is sized to the full screen in pixels and carries the
 * pangle request info as its mediation splash request. The caller's listener is called when the
 * splash closes, fails to render or fails to load, so the caller can move on in each of these
 * cases.
 */
package com.dalratix.xjy.ad

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.dalratix.xjy.utils.UIUtils

class GMSplashManager {
    /**
     * flContent receives the splash view and is emptied first, so anything it held is removed when
     * an ad loads.
     */
    fun load(
        context: Activity,
        flContent: RelativeLayout,
        listener: GMSplashManagerListener
    ) {
        var mTTSplashAd: CSJSplashAd? = null
        val mtgSplashBottom =
            object : MediationSplashRequestInfo("mintegral", "1542060", "YOUR_MINTEGRAL_APP_ID",
                "YOUR_MINTEGRAL_APP_KEY"
            ) {}
        // Of the request infos built here, only this one is passed to the mediation slot below.
        val pangleSplashBottom =
            object : MediationSplashRequestInfo("pangle", "102103710", "YOUR_PANGLE_APP_ID", "") {}
        val gdtSplashBottom =
            object : MediationSplashRequestInfo("gdt", "9093517612222759", "YOUR_GDT_APP_ID", "") {}
        val ksSplashBottom =
            object : MediationSplashRequestInfo("ks", "4000000042", "YOUR_KS_APP_ID", "") {}
        val baiduSplashBottom =
            object : MediationSplashRequestInfo("baidu", "2058622", "YOUR_BAIDU_APP_ID", "") {}
        val sigmobSplashBottom =
            object : MediationSplashRequestInfo("sigmob", "ea1f8f21300", "YOUR_SIGMOB_APP_ID",
                "YOUR_SIGMOB_APP_KEY"
            ) {}
        val klevinSplashBottom =
            object : MediationSplashRequestInfo("klevin", "37057", "YOUR_KLEVIN_APP_ID", "") {}
        val mTTAdNative: TTAdNative =
            TTAdSdk.getAdManager().createAdNative(context)
        //创建开屏广告请求参数AdSlot
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId("102103710")
            .setImageAcceptedSize(
                UIUtils.getScreenWidthInPx(context),
                UIUtils.getScreenHeightInPx(context)
            )
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMediationSplashRequestInfo(pangleSplashBottom).build()
            )
            .setAdCount(1)
            .build()
        Log.i("AD-XJY", "重复调用")
        //加载广告，超时时间为3500毫秒
        mTTAdNative.loadSplashAd(
            adSlot,
            object : TTAdNative.CSJSplashAdListener {
                // A null ad is ignored, and no callBack comes from this path.
                override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                    if (csjSplashAd != null) {
                        //广告加载成功
                        mTTSplashAd = csjSplashAd
                        csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                            }

                            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                            }

                            // Called for any close type, given as i, so the caller continues the
                            // same way however the splash ended.
                            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, i: Int) {
                                listener?.callBack()
                            }
                        })
                        //将开屏视图放入容器中展示
                        val splashView = csjSplashAd.splashView
                        // A view that still has a parent cannot be added to another one, so it is
                        // detached before addView.
                        UIUtils.removeFromParent(splashView)
                        // Clearing the container keeps only this splash view in it.
                        flContent.removeAllViews()
                        flContent.addView(splashView)
                    }
                }

                // Nothing is done here because the view is already attached on load success.
                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {

                }

                // A failed render also calls back, so the caller can move on without an ad.
                override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                    listener?.callBack()
                }

                // No view was attached on this path, so the container keeps whatever it held
                // before.
                override fun onSplashLoadFail(csjAdError: CSJAdError) {
                    listener?.callBack()
                }
            },
            3500
        )
    }


}
