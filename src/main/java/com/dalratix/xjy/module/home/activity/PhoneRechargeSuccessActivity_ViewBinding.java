/*
 * Binds PhoneRechargeSuccessActivity's top bar field and sends clicks on the finished button to
 * its finishedBtn method. The button is kept in a field so unbind can later remove its listener.
 */
package com.dalratix.xjy.module.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PhoneRechargeSuccessActivity_ViewBinding implements Unbinder {
	private PhoneRechargeSuccessActivity target;

	private View finishedBtnView;

	@UiThread
	public PhoneRechargeSuccessActivity_ViewBinding(PhoneRechargeSuccessActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PhoneRechargeSuccessActivity_ViewBinding(final PhoneRechargeSuccessActivity target, View source) {
		this.target = target;

		View view;
		target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
		view = Utils.findRequiredView(source, R.id.finishedBtn, "method 'finishedBtn'");
		// The button is kept only so unbind can remove the listener set below.
		finishedBtnView = view;
		// DebouncingOnClickListener ignores clicks that arrive right after one it has accepted, so
		// a quick double tap calls finishedBtn only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.finishedBtn(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PhoneRechargeSuccessActivity target = this.target;
		// The first unbind clears target, so any later call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTopBar = null;

		// The listener holds the activity through target, so removing it stops the button from
		// keeping the activity reachable.
		finishedBtnView.setOnClickListener(null);
		finishedBtnView = null;
	}
}
