/*
 * Connects LoginActivity to its layout. The constructor looks up each required view under source
 * and stores the typed ones in the activity's fields. It then attaches debounced click listeners
 * that forward to the activity's handlers. The clickable views are also kept here, because unbind
 * still needs them after the activity's fields are cleared. unbind must run at most once; it nulls
 * the activity's fields and detaches every listener it set.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these six fields holds one clickable view, assigned next to its setOnClickListener
   * call below, only so unbind can detach that listener.
   */
  private View view7f0801c4;

  private View view7f0802bc;

  private View view7f080311;

  private View view7f080177;

  private View view7f08005c;

  private View view7f0802cb;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, the whole window's decor view is searched, so every id must be
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.uaername_et, "field 'usernameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEditText'", EditText.class);
    // The login button is looked up once and serves as both the login field and the click source.
    // castView then checks that it is a Button, failing with the quoted field description if not.
    view = Utils.findRequiredView(source, R.id.id_button_login, "field 'login' and method 'login'");
    target.login = Utils.castView(view, R.id.id_button_login, "field 'login'", Button.class);
    view7f0801c4 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.agreementCB = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'agreementCB'", CheckBox.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'mLlPhone'", LinearLayout.class);
    // Views bound only for a click are not stored on the activity; only the local field here keeps
    // them.
    view = Utils.findRequiredView(source, R.id.phone_login_tv, "method 'phoneLogin'");
    view7f0802bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'register'");
    view7f080311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_tv, "method 'forgotPasswordTV'");
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordTV(p0);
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
    view = Utils.findRequiredView(source, R.id.privacy_agreement_tv, "method 'privacyClick'");
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.login = null;
    target.agreementCB = null;
    target.mLlPhone = null;

    // Clearing each listener drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
    view7f0802bc.setOnClickListener(null);
    view7f0802bc = null;
    view7f080311.setOnClickListener(null);
    view7f080311 = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
  }
}
