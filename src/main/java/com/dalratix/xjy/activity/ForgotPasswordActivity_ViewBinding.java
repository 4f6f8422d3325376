/*
 * Connects ForgotPasswordActivity's fields and click handlers to the views under a root view, and
 * undoes that in unbind. Each required view is found and assigned. The code view forwards clicks
 * to getCode, and the login button forwards clicks to login. Both clicked views are kept so that
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view2131231129;

  private View view2131231172;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The decor view is the lookup root, so binding must happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.accountET = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountET'", EditText.class);
    target.vercodeET = Utils.findRequiredViewAsType(source, R.id.vercode_et, "field 'vercodeET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordET'", EditText.class);
    target.rePasswordET = Utils.findRequiredViewAsType(source, R.id.re_password_et, "field 'rePasswordET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "method 'getCode'");
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getCode takes a TextView, so the clicked view is cast before the call; the cast fails if
        // the view with that id is of another type.
        target.getCode(Utils.castParam(p0, "doClick", 0, "getCode", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_login, "method 'login'");
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.accountET = null;
    target.vercodeET = null;
    target.passwordET = null;
    target.rePasswordET = null;

    // Removing the listeners drops the views' references to the activity.
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
  }
}
