/*
 * Binds SettingEmailActivity's top bar and email input, and forwards clicks on the submit view to
 * submitClick through a debouncing listener. The submit view is stored only so that unbind can
 * remove its listener; unbind nulls the activity's fields and throws if the bindings were already
 * cleared.
 */
package com.dalratix.xjy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.dalratix.xjy.widget.MyEditTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingEmailActivity_ViewBinding implements Unbinder {
  private SettingEmailActivity target;

  private View submitLbView;

  public SettingEmailActivity_ViewBinding(SettingEmailActivity target) {
    // With only an activity given, the decor view becomes the search root, so the ids are looked
    // up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingEmailActivity_ViewBinding(final SettingEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTV'", MyEditTextView.class);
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
    SettingEmailActivity target = this.target;
    // Checking target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.emailTV = null;

    submitLbView.setOnClickListener(null);
    submitLbView = null;
  }
}
