/*
 * Binds PhoneRechargeRecordActivity's four view fields to views found by id and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and its message names
 * the field. unbind can run only once: it clears the target reference first, so a second call
 * throws.
 */
package com.dalratix.xjy.module.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class PhoneRechargeRecordActivity_ViewBinding implements Unbinder {
	private PhoneRechargeRecordActivity target;

	@UiThread
	public PhoneRechargeRecordActivity_ViewBinding(PhoneRechargeRecordActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PhoneRechargeRecordActivity_ViewBinding(PhoneRechargeRecordActivity target, View source) {
		this.target = target;

		target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
		target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PhoneRechargeRecordActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTopBar = null;
		target.recyclerView = null;
		target.refreshLayout = null;
		target.mLoadingLayout = null;
	}
}
