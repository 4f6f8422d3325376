/*
 * Shows an about screen with the app name in the title and the installed version. Two rows open
 * the user agreement and the privacy policy in WebViewActivity, passing the page address and title
 * as intent extras. The views and both click handlers are connected by the generated ButterKnife
 * binding class.
 */
package com.dalratix.xjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.activity.webview.WebViewActivity;
import com.dalratix.xjy.bean.AppConfig;
import com.dalratix.xjy.utils.Utils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.apache.commons.lang3.StringUtils;

public class AbountActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.version_tv)
    TextView versionTV;

    @Override
    protected void init() {
        mTopBar.setTitle("关于" + getStringById(R.string.app_name));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String versionName = Utils.getAppVersionName(this);
        // A null version name is shown as "版本: v" with nothing after it.
        versionTV.setText("版本: v" + StringUtils.trimToEmpty(versionName));
    }

    @OnClick(R.id.agreement_ll)
    public void agreementLLClick(View view) {
        Intent it = new Intent(this, WebViewActivity.class);
        // The agreement address is read from a field of the AppConfig singleton, while the privacy
        // address below comes from a method that is given this activity.
        it.putExtra("EXTRA_URL", AppConfig.getInstance().appConfigResModel.getAgreementUrl());
        it.putExtra("EXTRA_TITLE", "用户协议");
        startActivity(it);
    }

    @OnClick(R.id.privacy_ll)
    public void privacyLLClick(View view) {
        Intent it = new Intent(this, WebViewActivity.class);
        it.putExtra("EXTRA_URL", AppConfig.getInstance().getPrivacyUrl(this));
        it.putExtra("EXTRA_TITLE", "隐私协议");
        startActivity(it);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }
}
