/*
 * Shows a grid of image tools for one of two categories, chosen by the "type" intent extra, and
 * routes a tapped tool to the screen that runs it. init() fills itemList, sets the title and logs
 * the visit, then hands the list to HomeItemView and installs the click listener. The
 * remaining-uses count in equityTV is shown from SharedUserInfo and refreshed in onResume. A tap
 * goes through only when checkLogin() passes and the stored equity is above zero. A clickable tail
 * on the tip text starts a rewarded ad, and the pay button opens PayActivity.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.ad.GMBannerManager;
import com.dalratix.xjy.ad.GMRewardManager;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.bean.UserInfo;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.module.home.model.HomeItem;
import com.dalratix.xjy.module.home.view.HomeItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageEffectActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.homeItemView)
    HomeItemView homeItemView;

    @BindView(R.id.equity_tv)
    TextView equityTV;

    @BindView(R.id.equity_tip_tv)
    TextView equityTipTV;

    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;

    /**
     * Filled by init() for the "txtx" or "txzq" type. Each item's key decides the routing in the
     * click listener.
     */
    List<HomeItem> itemList;


    @Override
    protected void init() {
        String type = getIntent().getStringExtra("type");
        if ("txtx".equals(type)) {
            mTopBar.setTitle("图像特效");
            // Double-brace initialisation: an anonymous ArrayList subclass whose initializer adds
            // the items in display order.
            itemList = new ArrayList<HomeItem>(){{
                add(new HomeItem("hbtxss","黑白图像上色", R.mipmap.hold_hbtx));
                add(new HomeItem("pzjz","图像风格转换", R.mipmap.hold_fgzh));
                add(new HomeItem("zdyfg","自定义图像风格", R.mipmap.hold_zdyfg));
                add(new HomeItem("rxdm","人像动漫化", R.mipmap.hold_rxdm));
            }};
            XJYHttp.saveLog(this, "图像特效");
        }
        if ("txzq".equals(type)) {
            mTopBar.setTitle("图像增强");
            XJYHttp.saveLog(this, "图像增强");
            itemList = new ArrayList<HomeItem>(){{
                add(new HomeItem("txqw","图像去雾", R.mipmap.hold_txqw));
                add(new HomeItem("tpdbdzq","图像对比度增强", R.mipmap.hold_tpdbdzq));
                add(new HomeItem("txwsfd","图像无损放大", R.mipmap.hold_txwsfd));
                add(new HomeItem("lstxff","拉伸图像恢复", R.mipmap.hold_lstxff));
                add(new HomeItem("txqxdzq","图像清晰度增强", R.mipmap.hold_txqxdzq));
                add(new HomeItem("txsczq","图像色彩增强", R.mipmap.hold_txsczq));
                add(new HomeItem("txqmew","图片去摩尔纹", R.mipmap.hold_txqmew));
                add(new HomeItem("txqdw","文档图片去底纹", R.mipmap.hold_txqdw));
                add(new HomeItem("txqz","图像去噪", R.mipmap.hold_txqz));
            }};
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // item_imagegrid is the per-cell layout, passed to HomeItemView together with the data.
        homeItemView.updateWithData(itemList, R.layout.item_imagegrid);
        homeItemView.setHomeItemViewListener(new HomeItemView.HomeItemViewListener() {
            @Override
            public void onItemClick(HomeItem homeItem) {
                if (!checkLogin()) return;
                String key = homeItem.getKey();
                String name = homeItem.getName();
                XJYHttp.saveLog(ImageEffectActivity.this, name);
                // Null equity counts as zero, so both a missing and a spent balance show the
                // purchase toast and open nothing.
                if (SharedUserInfo.getInstance().getEquity() == null || SharedUserInfo.getInstance().getEquity().intValue()<=0){
                    XLeoToast.showMessage("当前用户使用次数已用完，请购买");
                    return;
                }
                // These are separate ifs, not else-if. The keys are distinct, so at most one
                // branch starts an activity, and a key matched by none of them opens nothing.
                if ("hbtxss".equals(key)){
                    startActivity(new Intent(ImageEffectActivity.this, ColourizeActivity.class));
                }
                if ("pzjz".equals(key)){
                    startActivity(new Intent(ImageEffectActivity.this, StyleTransActivity.class));
                }
                if ("zdyfg".equals(key)){
                    startActivity(new Intent(ImageEffectActivity.this, CustomizeStylizationActivity.class));
                }
                if ("rxdm".equals(key)){
                    startActivity(new Intent(ImageEffectActivity.this, SelfieAnimeActivity.class));
                }
                // Every enhancement key opens ImgZqActivity. That screen reads "key" and "name"
                // back from the intent, uses the name as its title and sends the key with the
                // upload.
                if (Arrays.asList("txqw","tpdbdzq","txwsfd","lstxff","txxf","txqxdzq","txsczq","txqmew","txqdw","txqz").contains(key)){
                    Intent intent = new Intent(ImageEffectActivity.this, ImgZqActivity.class);
                    intent.putExtra("key",key);
                    intent.putExtra("name",name);
                    startActivity(intent);
                }
            }
        });
        // Null equity is shown here as 0次.
        equityTV.setText(SharedUserInfo.getInstance().getEquity()!=null?SharedUserInfo.getInstance().getEquity()+"次":0+"次");
        setClickableSpan();
        new GMBannerManager().load(this,bannerContainer);
    }


    /**
     * 设置字符串的点击事件
     */
    private void setClickableSpan() {
        SpannableString spannableString = new SpannableString("新用户登录即可获得1次使用机会，也可观看视频获得使用次数。立即观看");
        // The span runs from length-4 to length, covering the last four characters, so only the
        // closing words of the sentence react to taps. A tap still requires login before the
        // rewarded ad loads.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!checkLogin()) return;
                new GMRewardManager().load(ImageEffectActivity.this);
            }
        }, spannableString.length() - 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        equityTipTV.setText(spannableString);
        equityTipTV.setMovementMethod(LinkMovementMethod.getInstance()); //必须设置Movement方法才能响应点击事件
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the count is re-read from SharedUserInfo once the
        // user info has been fetched again.
        SharedUserInfo.getUser(ImageEffectActivity.this, new SharedUserInfo.GetUseCallBack(){
            @Override
            public void success(UserInfo userInfo) {
                equityTV.setText(SharedUserInfo.getInstance().getEquity() + "次");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.pay_btn)
    public void payClick(){
        XJYHttp.saveLog(this, "立即购买");
        startActivity(new Intent(this, PayActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_effect;
    }
}
