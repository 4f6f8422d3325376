/*
 * Assigns SysPartJobAvtivity's top bar, RecyclerView, refresh layout and loading layout from the
 * view tree by id, and nulls all four on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.dalratix.xjy.sys.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SysPartJobAvtivity_ViewBinding implements Unbinder {
  private SysPartJobAvtivity target;

  public SysPartJobAvtivity_ViewBinding(SysPartJobAvtivity target) {
    // When no source view is given, the window decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SysPartJobAvtivity_ViewBinding(SysPartJobAvtivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // RefreshLayout is an interface, so the view with this id must implement it or the typed
    // lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SysPartJobAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.mTopBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mLoadingLayout = null;
  }
}
