/*
 * Binds SettingAlipayActivity's top bar and two LocalEditText inputs, and routes clicks on the
 * submit view and the get-code view to submitClick and getCode. Both clickable views are kept so
 * that unbind can detach their listeners; unbind clears everything and throws if it runs twice.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.widget.LocalEditText;

public class SettingAlipayActivity_ViewBinding implements Unbinder {
  private SettingAlipayActivity target;

  private View submitLbView;

  private View getCodeTvView;

  public SettingAlipayActivity_ViewBinding(SettingAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingAlipayActivity_ViewBinding(final SettingAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.alipayAccountTV = Utils.findRequiredViewAsType(source, R.id.alipay_account_tv, "field 'alipayAccountTV'", LocalEditText.class);
    target.vercodeET = Utils.findRequiredViewAsType(source, R.id.vercode_et, "field 'vercodeET'", LocalEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_lb, "method 'submitClick'");
    submitLbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code_tv, "method 'getCode'");
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getCode takes a TextView, so the clicked view is cast through castParam, which fails
        // with a message naming doClick and getCode if get_code_tv is not a TextView.
        target.getCode(Utils.castParam(p0, "doClick", 0, "getCode", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    SettingAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.alipayAccountTV = null;
    target.vercodeET = null;

    // Detaching the listeners drops each view's reference to the activity that its anonymous
    // listener captured.
    submitLbView.setOnClickListener(null);
    submitLbView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
  }
}
