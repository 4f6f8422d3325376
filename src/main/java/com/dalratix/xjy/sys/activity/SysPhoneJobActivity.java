/*
 * Uses sys_activity_phonejob as its layout. In init it titles the top bar and makes the bar's back
 * button finish the activity; nothing else is loaded.
 */
package com.dalratix.xjy.sys.activity;

import android.view.View;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SysPhoneJobActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @Override
    protected void init() {
        mTopBar.setTitle("我发布的手机兼职");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.sys_activity_phonejob;
    }
}
