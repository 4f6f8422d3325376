// Stand-in for the LzLittleGame SDK's AdConfig: the ad unit ids and the user shown to the games.
// The placeholder shows no ads, so only the user fields are read back.
package com.lz.aiwan.littlegame.bean;

import java.util.HashMap;
import java.util.Map;

public class AdConfig {
    private final Map<String, Object> adIds = new HashMap<>();
    private String userid, headUrl, nickName;

    public void setTtRewardVideo_h_code(String id) { adIds.put("ttRewardVideo_h", id); }
    public void setTtRewardVideo_v_code(String id) { adIds.put("ttRewardVideo_v", id); }
    public void setTtFullVideo_h_code(String id) { adIds.put("ttFullVideo_h", id); }
    public void setTtFullVideo_v_code(String id) { adIds.put("ttFullVideo_v", id); }
    public void setTtNativeCode(String id) { adIds.put("ttNative", id); }
    public void setTtSplashCode(String id) { adIds.put("ttSplash", id); }
    public void setTtLoadingNativeCode(String id) { adIds.put("ttLoadingNative", id); }
    public void setTtGameEndFeedAdId(String id) { adIds.put("ttGameEndFeed", id); }
    public void setBooleanhideFnishGameDialog(boolean hide) { adIds.put("hideFinishGameDialog", hide); }
    public void setGdtAppid(String id) { adIds.put("gdtAppid", id); }
    public void setGdtNativeCode(String id) { adIds.put("gdtNative", id); }
    public void setGdtSplashCode(String id) { adIds.put("gdtSplash", id); }
    public void setGdtRewardVideo_code(String id) { adIds.put("gdtRewardVideo", id); }
    public void setGdtBannerCode(String id) { adIds.put("gdtBanner", id); }

    public void setUserid(String userid) { this.userid = userid; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getUserid() { return userid; }
}
