/*
 * Connects AbountActivity's fields and click handlers to views in its layout and undoes that in
 * unbind. The one-argument constructor searches the activity's decor view. Each id lookup requires
 * the view to exist, and the two clickable rows forward taps through debouncing listeners to the
 * activity's handler methods.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AbountActivity_ViewBinding implements Unbinder {
  private AbountActivity target;

  /**
   * Kept so unbind can detach the agreement row's listener; the field below does the same for the
   * privacy row.
   */
  private View view2131230811;

  private View view2131231433;

  public AbountActivity_ViewBinding(AbountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbountActivity_ViewBinding(final AbountActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement_ll, "method 'agreementLLClick'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementLLClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_ll, "method 'privacyLLClick'");
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyLLClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AbountActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.versionTV = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // as target.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
  }
}
