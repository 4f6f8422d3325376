/*
 * Holds shared state for splash-ad managers: the hosting Activity, two jump flags and a listener
 * for loaded ads. Both loadSplashAd overloads have empty bodies here, so no listener callback
 * fires unless a subclass overrides them.
 */
package com.dalratix.xjy.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BaseAdManager {


    /**
     * 是否强制跳到主页面
     */
    public boolean mForceGoMain;
    /**
     * Both flags start false, and this class never reads or changes either one.
     */
    public boolean canJump = false;

    public Activity mActivity;
    public AdManagerListener adManagerListener;



    public BaseAdManager() {
        super();
    }

    public AdManagerListener getAdManagerListener() {
        return adManagerListener;
    }

    public void setAdManagerListener(AdManagerListener adManagerListener) {
        this.adManagerListener = adManagerListener;
    }

   public void  loadSplashAd(Activity activity){
    }

   public void  loadSplashAd(Activity activity,ViewGroup container){
    }

    public interface AdManagerListener {

        public void splashAdLoad(View view);
        public void splashGDAdLoad();
    }



}
