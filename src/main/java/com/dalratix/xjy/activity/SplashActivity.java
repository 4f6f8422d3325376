/*
 * Runs the launch screen. Until the user accepts a consent dialog linking to the service agreement
 * and privacy policy, no SDK setup or ad happens here; acceptance stores true under "isFirst", so
 * later launches go straight to showAd. showAd initializes the ad holder and, if that succeeds,
 * loads a splash ad into mSplashContainer. Each callback outcome ends in goToMainActivity, which
 * opens MainActivity and finishes this screen. Declining finishes the activity and leaves the flag
 * unset.
 */
package com.dalratix.xjy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalratix.xjy.App;
import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.activity.webview.WebViewActivity;
import com.dalratix.xjy.ad.GMSplashManager;
import com.dalratix.xjy.ad.GMSplashManagerListener;
import com.dalratix.xjy.ad.TTAdManagerHolder;
import com.dalratix.xjy.bean.AppConfig;
import com.dalratix.xjy.utils.PreferenceUtil;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity---";

    @BindView(R.id.splash_container)
    RelativeLayout mSplashContainer;

    /**
     * Done before the content view because requestWindowFeature only takes effect when it is
     * called before the content is set.
     */
    @Override
    protected void initBeforeSetContentView() {
        // 设置全屏属性
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 去除Title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        // Android 6.0 及以上：全屏布局并隐藏底部导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lets content extend under the status bar and hides the navigation bar, which Android
            // shows again on the next touch.
            getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // 首次启动先展示协议弹框，同意后才加载广告
        boolean isFirst = PreferenceUtil.getBoolean("isFirst", false);
        // True means consent was given, despite the key's name. A fresh install has no value, so
        // the default false leads to the dialog; the accept button writes true.
        if (isFirst){
            showAd();
        }else{
            showArgeement();
        }

    }

    /**
     * A true result loads the splash ad, whose listener moves on to the main screen; false skips
     * the ad and moves on at once.
     */
    public void showAd(){

        TTAdManagerHolder.init(App.instance, new TTAdManagerHolder.TTAdManagerHolderListener() {
            @Override
            public void onCallback(boolean aBoolean) {
                if (aBoolean){
                    GMSplashManager splashManager = new GMSplashManager();
                    splashManager.load(SplashActivity.this, mSplashContainer, new GMSplashManagerListener() {
                        @Override
                        public void callBack() {
                            goToMainActivity();
                        }
                    });
                }else{
                    goToMainActivity();
                }
            }
        });
    }

    private void showArgeement() {

        TextView agrementTV = new TextView(this);
        agrementTV.setText("用户协议");
        agrementTV.setTextSize(15);
        agrementTV.setTextColor(Color.BLUE);
        agrementTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("EXTRA_URL", "https://www.app.example/agreement.html");
                intent.putExtra("EXTRA_TITLE", "服务协议");
                startActivity(intent);
            }
        });

        TextView privacyTV = new TextView(this);
        privacyTV.setText("隐私协议");
        privacyTV.setTextSize(15);
        privacyTV.setTextColor(Color.BLUE);
        privacyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("EXTRA_URL", AppConfig.getInstance().getPrivacyUrl(SplashActivity.this));
                intent.putExtra("EXTRA_TITLE", "隐私协议");
                startActivity(intent);
            }
        });


        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(agrementTV);
        linearLayout.addView(privacyTV);
        // Called after addView because only then does each TextView carry
        // LinearLayout.LayoutParams, which extend MarginLayoutParams. Earlier its params are null
        // and setMargins does nothing. Margins are in pixels: 50 left, 20 top.
        setMargins(agrementTV, 50, 20, 0, 0);
        setMargins(privacyTV, 50, 20, 0, 0);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(linearLayout);
        TextView titleTV = new TextView(this);
        titleTV.setText("服务协议和隐私政策");
        titleTV.getPaint().setFakeBoldText(true);//设置是否为粗体字
        titleTV.setPadding(0,30,0,30);
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setTextSize(18);
        titleTV.setTextColor(Color.BLACK);
        alertDialog.setCustomTitle(titleTV);
        alertDialog.setMessage("请你务必审慎阅读、充分理解\u201c服务协议\u201d和\u201c隐私政策\u201d各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。进入应用前，你需先同意以下协议，否则将退出应用。");
        // Back presses and outside taps cannot close the dialog; only its two buttons can.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("同意并接受", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //表示弹框已经被看过了
                PreferenceUtil.putBoolean("isFirst", true);
                dialog.dismiss();
                // Runs only after consent is saved, in this order: flag, dismiss, initSDK, a 1000
                // ms pause on this thread, then showAd.
                App.instance.initSDK();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                showAd();
            }
        });
        alertDialog.setNegativeButton("暂不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The flag stays unset, so the dialog returns on the next launch.
                SplashActivity.this.finish();
            }
        });
        AlertDialog dialog = alertDialog.show();
        // getButton returns null until the dialog is shown, so this must follow show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * Changes nothing when v's params are null or are not MarginLayoutParams; otherwise it sets
     * the four margins and requests a layout pass.
     */
    public static void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    private void goToMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Removes the splash from the back stack, so Back from MainActivity does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
