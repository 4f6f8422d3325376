/*
 * Assigns FeedbackActvity's four view fields from its decor view or a supplied root and nulls them
 * on unbind. Each lookup requires the view to exist with the stated type, and unbind may run only
 * once.
 */
package com.dalratix.xjy.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class FeedbackActvity_ViewBinding implements Unbinder {
  private FeedbackActvity target;

  public FeedbackActvity_ViewBinding(FeedbackActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActvity_ViewBinding(FeedbackActvity target, View source) {
    this.target = target;

    // The quoted field name is passed along so a failed lookup can report which field it was for.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackActvity target = this.target;
    // A repeat call throws here instead of nulling the fields a second time, because target was
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mLoadingLayout = null;
  }
}
