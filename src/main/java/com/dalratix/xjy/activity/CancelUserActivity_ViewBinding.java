/*
 * Binds CancelUserActivity's top bar from the activity's decor view or a given root view and
 * clears it on unbind. The view must exist with the expected type.
 */
package com.dalratix.xjy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CancelUserActivity_ViewBinding implements Unbinder {
  private CancelUserActivity target;

  public CancelUserActivity_ViewBinding(CancelUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelUserActivity_ViewBinding(CancelUserActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    CancelUserActivity target = this.target;
    // Calling unbind twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
