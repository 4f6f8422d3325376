/*
 * Binds RegisterActivity's top bar and four inputs, and sends clicks on the code and submit views
 * to getCode and register. Those two views are kept in fields only so unbind can detach their
 * listeners after nulling the activity's fields. unbind may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f080199;

  private View view7f0801c4;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.accountET = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountET'", EditText.class);
    target.vercodeET = Utils.findRequiredViewAsType(source, R.id.vercode_et, "field 'vercodeET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordET'", EditText.class);
    target.invitecodeET = Utils.findRequiredViewAsType(source, R.id.invitecode_et, "field 'invitecodeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "method 'getCode'");
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the TextView that getCode expects, failing with a
        // message naming both methods if it is another type.
        target.getCode(Utils.castParam(p0, "doClick", 0, "getCode", 0, TextView.class));
      }
    });
    // This view is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.id_button_login, "method 'register'");
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second call because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.accountET = null;
    target.vercodeET = null;
    target.passwordET = null;
    target.invitecodeET = null;

    // Removing the listeners drops the anonymous classes that capture target.
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
  }
}
