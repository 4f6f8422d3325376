/*
 * Hosts the mini-game list. init titles the top bar, launches the SDK through GameManager with the
 * cached user, and registers this activity as the play callback. It then asks LzLittleGame to
 * place its game list into mRelativeGameView, which reports back through the IAddGameListCallBack
 * methods here. onRequestPermissionsResult may add the list again after the answer to permission
 * request 101. onResume notifies the SDK on every return, and the play and click callbacks show
 * the game's details in a toast.
 */
package com.dalratix.xjy.game;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.config.GameManager;
import com.lz.aiwan.littlegame.bean.IAddGameListCallBack;
import com.lz.aiwan.littlegame.bean.IGamePlayCallback;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class GameListActivity extends BaseActivity implements IGamePlayCallback, IAddGameListCallBack {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.rl_view_gamelist)
    RelativeLayout mRelativeGameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        mTopBar.setTitle("游戏列表");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The SDK is launched with the cached user before its list is added.
        GameManager.initAdConfig(this, SharedUserInfo.getInstance());
        // The play callback is registered before addGameView, so events from the list reach this
        // activity. Any SDK exception is printed and init still returns.
        try {

            LzLittleGame.getInstance().setGamePlayCallback(this);
            LzLittleGame.getInstance().addGameView(mRelativeGameView,this,this);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 101 is handled. Each denied permission clears agree. If the system
        // would still show a rationale for it, the list is added at once and the method returns.
        // If no result is a denial, agree stays true and the list is added after the loop; this
        // includes an empty grantResults array. A denial without a rationale adds nothing.
        if(requestCode == 101){
            boolean agree = true;
            for(int i = 0; i < grantResults.length; i++){
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    agree = false;
                    //点击了禁止，判断用户是否勾选了不再提示
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        LzLittleGame.getInstance().addGameView(mRelativeGameView,this,this);
                        return;
                    }
                }
            }
            //同意了全部权限
            if(agree){
                LzLittleGame.getInstance().addGameView(mRelativeGameView,this,this);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, not only on the first start.
        LzLittleGame.getInstance().onGameListActive(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Both add-list callbacks are empty, so neither success nor failure of adding the list changes
     * anything on this screen.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(int code, String msg) {

    }

    /**
     * The duration is shown exactly as the SDK passes it, with no unit conversion.
     */
    @Override
    public void gamePlayTimeCallback(String gameID, String gameName, String gameType, int duration) {
        Toast.makeText(GameListActivity.this, "游戏id："+gameID+"   游戏name: "+gameName+ "    游戏类型： "+gameType + "  试玩时间:  "+duration, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void gameClickCallback(String gameID, String gameName) {
        Toast.makeText(GameListActivity.this, "游戏id："+gameID+"   游戏name: "+gameName, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game_list;
    }
}
