/*
 * Connects ImageEffectActivity's five view fields and its pay button to the layout, and undoes
 * that in unbind(). Views are found under the source root, which is the window's decor view by
 * default, and a missing id fails the lookup. unbind() nulls the fields and the target, so a
 * second call throws IllegalStateException.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.dalratix.xjy.module.home.view.HomeItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImageEffectActivity_ViewBinding implements Unbinder {
  private ImageEffectActivity target;

  private View view7f0802b1;

  public ImageEffectActivity_ViewBinding(ImageEffectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageEffectActivity_ViewBinding(final ImageEffectActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.homeItemView = Utils.findRequiredViewAsType(source, R.id.homeItemView, "field 'homeItemView'", HomeItemView.class);
    target.equityTV = Utils.findRequiredViewAsType(source, R.id.equity_tv, "field 'equityTV'", TextView.class);
    target.equityTipTV = Utils.findRequiredViewAsType(source, R.id.equity_tip_tv, "field 'equityTipTV'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    // The pay button has no field in the activity. This private reference is the only one left for
    // unbind() to detach its payClick() listener through.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'payClick'");
    view7f0802b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageEffectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.homeItemView = null;
    target.equityTV = null;
    target.equityTipTV = null;
    target.bannerContainer = null;

    // Detaching the listener drops its reference to the activity.
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
  }
}
