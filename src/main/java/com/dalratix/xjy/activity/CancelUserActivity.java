/*
 * Shows an account-cancellation screen whose only behaviour here is a titled top bar with a back
 * button that finishes the activity.
 */
package com.dalratix.xjy.activity;

import android.view.View;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CancelUserActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @Override
    protected void init() {
        mTopBar.setTitle("注销账号");
        // The back button ends only this activity, returning to the previous screen in the task.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cancel_user;
    }
}
