/*
 * Binds MainActivity's three tab views and its unread badge. A click on any tab is routed to
 * tabClick through one shared debounced listener. The tab views are also kept here, so unbind can
 * detach that listener after clearing the activity's fields.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewHomeTab;

  private View viewMessageTab;

  private View viewUserTab;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One listener serves all three tabs; tabClick tells them apart by the clicked view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.home_tab, "field 'homeTab' and method 'tabClick'");
    target.homeTab = Utils.castView(view, R.id.home_tab, "field 'homeTab'", TextView.class);
    viewHomeTab = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.message_tab, "field 'messageTab' and method 'tabClick'");
    target.messageTab = Utils.castView(view, R.id.message_tab, "field 'messageTab'", TextView.class);
    viewMessageTab = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.user_tab, "field 'userTab' and method 'tabClick'");
    target.userTab = Utils.castView(view, R.id.user_tab, "field 'userTab'", TextView.class);
    viewUserTab = view;
    view.setOnClickListener(listener);
    // The badge has no click handler, so unbind only has to null it.
    target.unreadTV = Utils.findRequiredViewAsType(source, R.id.unread_tv, "field 'unreadTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTab = null;
    target.messageTab = null;
    target.userTab = null;
    target.unreadTV = null;

    viewHomeTab.setOnClickListener(null);
    viewHomeTab = null;
    viewMessageTab.setOnClickListener(null);
    viewMessageTab = null;
    viewUserTab.setOnClickListener(null);
    viewUserTab = null;
  }
}
