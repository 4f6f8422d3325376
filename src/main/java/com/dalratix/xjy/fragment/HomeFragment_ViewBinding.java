/*
 * Binds HomeFragment's five view fields to views found by id under a given root, and nulls them
 * again on unbind.
 */
package com.dalratix.xjy.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.dalratix.xjy.module.home.view.HomeItemView;
import com.dalratix.xjy.widget.LooperTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong type, makes the constructor
    // fail.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.noticeLL = Utils.findRequiredViewAsType(source, R.id.notice_ll, "field 'noticeLL'", LinearLayout.class);
    target.looperview = Utils.findRequiredViewAsType(source, R.id.looperview, "field 'looperview'", LooperTextView.class);
    target.moneyLL = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'moneyLL'", LinearLayout.class);
    target.homeItemView = Utils.findRequiredViewAsType(source, R.id.homeItemView, "field 'homeItemView'", HomeItemView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws the IllegalStateException above instead
    // of running again.
    this.target = null;

    target.banner = null;
    target.noticeLL = null;
    target.looperview = null;
    target.moneyLL = null;
    target.homeItemView = null;
  }
}
