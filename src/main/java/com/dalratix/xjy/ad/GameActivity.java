/*
 * Screen with a titled top bar, whose back button finishes it, and one clickable entry that opens
 * a game index through PlayMeUtil.openIndex. The click handler first requires a login. It then
 * chooses an oaid value by Android version and passes it on with the stored game user id and the
 * device id.
 */
package com.dalratix.xjy.ad;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.dalratix.xjy.utils.Utils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jfq.wowan.com.myapplication.PlayMeUtil;
import jfq.wowan.com.myapplication.WowanIndex;

public class GameActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;


    @Override
    protected void init() {
        mTopBar.setTitle("游戏中心");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick(R.id.bottom1_ll)
    public void wowanGameClick() {
        if (!checkLogin()) {
            return;
        }
        // On Android Q (API 29) and later the oaid saved in preferences is required, and if none
        // is stored the click does nothing and shows no message. Below Q an empty string is passed
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String oaid = PreferenceUtil.getString("oaid", "");
            if (!TextUtils.isEmpty(oaid)) {
                goWowanIndex(oaid);
            }
        } else {
            goWowanIndex("");
        }
    }


    /**
     * Opens the game index with the given oaid, the game user id from PreferenceUtil and the
     * device id from Utils.getDeviceId.
     */
    public void goWowanIndex(String oaid) {
        Intent intent = new Intent(this, WowanIndex.class);
        String deviceid = Utils.getDeviceId(this);
        PlayMeUtil.openIndex(this, "YOUR_WOWAN_CID", PreferenceUtil.getGameUserId(), deviceid, oaid, "YOUR_WOWAN_KEY");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game;
    }
}
