// Stand-in for the LzLittleGame SDK: LaunchLGSDK keeps the user, addGameView puts a placeholder
// list entry in the container; tapping it reports the click and opens the placeholder screen.
package com.lz.aiwan.littlegame.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.bean.IAddGameListCallBack;
import com.lz.aiwan.littlegame.bean.IGamePlayCallback;

import stub.PlaceholderActivity;

public class LzLittleGame {
    private static final LzLittleGame INSTANCE = new LzLittleGame();
    private AdConfig config = new AdConfig();
    private IGamePlayCallback gamePlayCallback;

    public static LzLittleGame getInstance() {
        return INSTANCE;
    }

    public void LaunchLGSDK(Context context, String appId, String appSecret, AdConfig adConfig) {
        if (adConfig != null) config = adConfig;
    }

    public void setGamePlayCallback(IGamePlayCallback callback) {
        this.gamePlayCallback = callback;
    }

    public void addGameView(ViewGroup container, Context context, IAddGameListCallBack callBack) {
        TextView entry = new TextView(context);
        entry.setGravity(Gravity.CENTER);
        entry.setText("小游戏 (LzLittleGame)\n用户: " + config.getUserid());
        entry.setOnClickListener(v -> {
            if (gamePlayCallback != null) gamePlayCallback.gameClickCallback("0", "小游戏");
            PlaceholderActivity.open(context, "LzLittleGame 小游戏", config.getUserid());
        });
        container.removeAllViews();
        container.addView(entry, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (callBack != null) callBack.onSuccess();
    }

    /** The SDK refreshes its list here; the placeholder has nothing to refresh. */
    public void onGameListActive(int type) {
    }
}
