/*
 * Builds an AdConfig that holds fixed ad slot codes and the given user's id, avatar and masked
 * username. It then passes that config, with the app id and secret, to LzLittleGame.LaunchLGSDK so
 * the mini-game SDK starts with both. GameListActivity calls this before it registers callbacks or
 * adds its game list.
 */
package com.dalratix.xjy.config;

import android.content.Context;

import com.dalratix.xjy.bean.UserInfo;
import com.dalratix.xjy.utils.CommonUtils;
import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import org.apache.commons.lang3.StringUtils;

public class GameManager {

    /**
     *一启动小游戏的时候就设置用户信息，广告信息
     */
    public static void initAdConfig(Context context, UserInfo userInfo) {
        AdConfig adConfig = new AdConfig();
        adConfig.setTtRewardVideo_h_code("945675448"); //穿山甲横屏激励视频广告ID
        adConfig.setTtRewardVideo_v_code("945676042");  //穿山甲竖屏激励视频广告ID
        adConfig.setTtFullVideo_h_code("945676049");    //穿山甲横屏全屏视频广告ID
        adConfig.setTtFullVideo_v_code("945676058");    //穿山甲竖屏全屏视频广告ID
        adConfig.setTtNativeCode("945676063");  //穿山甲信息流广告ID
        adConfig.setTtSplashCode("887412773");    //穿山甲开屏广告ID
        adConfig.setTtLoadingNativeCode("945676065");    //穿山甲游戏加载时显示的信息流ID
        adConfig.setTtGameEndFeedAdId("945676068");  //穿山甲游戏结束feed广告ID
        adConfig.setBooleanhideFnishGameDialog(false);  //是否隐藏游戏结束弹框

        adConfig.setGdtAppid("YOUR_GDT_APP_ID");   //广点通AppId
        adConfig.setGdtNativeCode("4071542781247806");   //广点通信息流广告ID
        adConfig.setGdtSplashCode("7061547731047809"); //广点通开屏广告ID
        adConfig.setGdtRewardVideo_code("7011047711846990");   //广点通激励视频广告ID
        adConfig.setGdtBannerCode("4011546791744988");   //广点通 banner 广告ID

        //user and headUrl and nickName
        adConfig.setUserid(StringUtils.defaultString(userInfo.getId(), "1"));
        // A user without an id is sent as "1". A null avatar or username becomes an empty string
        // before it reaches the config. The username also goes through
        // CommonUtils.desensitizedPhoneNumber before it is set as the nickname.
        adConfig.setHeadUrl(StringUtils.trimToEmpty(userInfo.getAvatar()));
        adConfig.setNickName(CommonUtils.desensitizedPhoneNumber(StringUtils.trimToEmpty(userInfo.getUsername())));

        // A launch failure is only printed. initAdConfig still returns normally, so callers go on
        // to use LzLittleGame whether or not the launch worked.
        try {
            //appID和appSecret
            LzLittleGame.getInstance().LaunchLGSDK(context, "YOUR_APP_ID", "YOUR_APP_SECRET", adConfig);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
