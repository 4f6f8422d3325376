/*
 * Assigns SysPhoneJobActivity's mTopBar from the view with id topbar, using the window decor view
 * when no source is given, and nulls it on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.dalratix.xjy.sys.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SysPhoneJobActivity_ViewBinding implements Unbinder {
  private SysPhoneJobActivity target;

  public SysPhoneJobActivity_ViewBinding(SysPhoneJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SysPhoneJobActivity_ViewBinding(SysPhoneJobActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled first while the old target's top bar is still
    // cleared below.
    SysPhoneJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
