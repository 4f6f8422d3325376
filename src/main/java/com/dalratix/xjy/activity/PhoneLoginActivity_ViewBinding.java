/*
 * Connects PhoneLoginActivity's five field views, found by id under a source view, and routes four
 * clickable views to getCode, login, agreementClick and privacyClick. Each clickable view is kept
 * in its own field so unbind can detach its listener later. The listeners are
 * DebouncingOnClickListener instances, which suppress rapid repeated clicks, so a double tap does
 * not request two codes or send two logins. All lookups are required: a missing id or a view of
 * the wrong type fails while the binding is being built.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View view7f080199;

  private View view7f0801c4;

  private View view7f08005c;

  private View view7f0802ca;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can reach it. Those listeners keep the activity
   * referenced until unbind removes them.
   */
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.accountET = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountET'", EditText.class);
    target.vercodeET = Utils.findRequiredViewAsType(source, R.id.vercode_et, "field 'vercodeET'", EditText.class);
    target.invitecodeET = Utils.findRequiredViewAsType(source, R.id.invitecode_et, "field 'invitecodeET'", EditText.class);
    target.agreementCB = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'agreementCB'", CheckBox.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "method 'getCode'");
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView before passing it on, because
        // getCode takes that type.
        target.getCode(Utils.castParam(p0, "doClick", 0, "getCode", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_login, "method 'login'");
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // login receives the clicked view but does not depend on its type, so no cast is needed
        // here.
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'agreementClick'");
    view7f08005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_tv, "method 'privacyClick'");
    view7f0802ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountET = null;
    target.vercodeET = null;
    target.invitecodeET = null;
    target.agreementCB = null;
    target.mTopBar = null;

    // Each listener is removed before its view field is nulled, dropping the anonymous classes
    // that hold the activity.
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
    view7f0802ca.setOnClickListener(null);
    view7f0802ca = null;
  }
}
