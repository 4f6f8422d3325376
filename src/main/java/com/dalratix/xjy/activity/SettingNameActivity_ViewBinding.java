/*
 * Binds SettingNameActivity's top bar and name input, and sends clicks on the submit view to
 * submitClick, dropping repeat taps through a debouncing listener. unbind nulls both fields,
 * removes the submit listener and throws if it is called again.
 */
package com.dalratix.xjy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.dalratix.xjy.widget.MyEditTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingNameActivity_ViewBinding implements Unbinder {
  private SettingNameActivity target;

  private View submitLbView;

  public SettingNameActivity_ViewBinding(SettingNameActivity target) {
    // The decor view covers the whole window, so the ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingNameActivity_ViewBinding(final SettingNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if topbar is missing or is not a QMUITopBarLayout,
    // so a layout mismatch shows up as soon as the screen opens.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", MyEditTextView.class);
    view = Utils.findRequiredView(source, R.id.submit_lb, "method 'submitClick'");
    submitLbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.nameTV = null;

    // Removing the listener drops the view's hold on the activity that the anonymous listener
    // captured.
    submitLbView.setOnClickListener(null);
    submitLbView = null;
  }
}
