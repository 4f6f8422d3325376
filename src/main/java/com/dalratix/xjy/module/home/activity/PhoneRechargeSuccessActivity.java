/*
 * Shows the recharge result screen. The top bar's back button and the finished button both just
 * close the activity, and the button's click reaches finishedBtn through its binding class.
 */
package com.dalratix.xjy.module.home.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PhoneRechargeSuccessActivity extends BaseActivity {
	@BindView(R.id.topbar)
	QMUITopBarLayout mTopBar;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_recharge_success;
	}

	@Override
	protected void init() {
		mTopBar.setTitle("充值结果");

		mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	@OnClick({R.id.finishedBtn})
	public void finishedBtn(View view) {
		finish();
	}
}
