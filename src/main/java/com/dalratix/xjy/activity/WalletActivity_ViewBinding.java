/*
 * Binds WalletActivity's five view fields and wires the withdrawal and recharge rows to their
 * click methods. Lookups go through findRequiredView variants, which fail at bind time when an id
 * is missing or, for the typed ones, has the wrong class. unbind may run only once: it clears the
 * fields, detaches both click listeners and drops every held reference.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view7f080477;

  private View view7f08030b;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment2.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", ViewPager2.class);
    target.balenceTV = Utils.findRequiredViewAsType(source, R.id.balence_tv, "field 'balenceTV'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_ll, "method 'withdrawalLLClick'");
    view7f080477 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling
    // target.withdrawalLLClick; the recharge row below is wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalLLClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_ll, "method 'rechargeLLClick'");
    view7f08030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeLLClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second call finds target null and throws, so the listener clearing below never runs on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTabSegment = null;
    target.mContentViewPager = null;
    target.balenceTV = null;
    target.bannerContainer = null;

    view7f080477.setOnClickListener(null);
    view7f080477 = null;
    view7f08030b.setOnClickListener(null);
    view7f08030b = null;
  }
}
