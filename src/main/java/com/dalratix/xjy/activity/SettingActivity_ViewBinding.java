/*
 * Wires the settings screen's views into a SettingActivity once its layout exists. The constructor
 * looks up the top bar, the avatar image and three text views, plus eight clickable rows, and
 * sends each row's clicks to a matching method on the activity. Each clickable view is kept in its
 * own field so that unbind can detach its listener later. Every lookup is required, so a layout
 * missing any of these ids fails at bind time rather than on the first click. unbind may run only
 * once; after it, the activity's bound fields are null.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  private View nameLLView;

  private View avatarLLView;

  private View updatePasswordLLView;

  private View cancelUserLLView;

  private View privacyLLView;

  private View emailLLView;

  private View alipayAccountLLView;

  private View logoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view, so each one is copied into its own
    // field before the next lookup overwrites it.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTextView'", TextView.class);
    target.alipayAccountTextView = Utils.findRequiredViewAsType(source, R.id.alipay_account_tv, "field 'alipayAccountTextView'", TextView.class);
    // The name row is both assigned to the activity's nameLL field and given a click handler, so
    // it is found once as a plain View and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.name_ll, "field 'nameLL' and method 'nameLL'");
    target.nameLL = Utils.castView(view, R.id.name_ll, "field 'nameLL'", LinearLayout.class);
    nameLLView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap calls the activity method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nameLL(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_ll, "method 'avatarClick'");
    avatarLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_password_ll, "method 'updatePasswordLL'");
    updatePasswordLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePasswordLL(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_user_ll, "method 'cancelUserLL'");
    cancelUserLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelUserLL(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_ll, "method 'privacyLL'");
    privacyLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyLL(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_ll, "method 'emailLL'");
    emailLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailLL(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_account_ll, "method 'alipayAccountLL'");
    alipayAccountLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayAccountLL(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling target first makes a second unbind throw instead of running again
    // against fields that are already cleared.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.avatarImageView = null;
    target.nameTextView = null;
    target.emailTextView = null;
    target.alipayAccountTextView = null;
    target.nameLL = null;

    // Each anonymous listener captures the activity, so detaching it drops the view's reference
    // back to the activity; the stored View is the only handle left to reach it.
    nameLLView.setOnClickListener(null);
    nameLLView = null;
    avatarLLView.setOnClickListener(null);
    avatarLLView = null;
    updatePasswordLLView.setOnClickListener(null);
    updatePasswordLLView = null;
    cancelUserLLView.setOnClickListener(null);
    cancelUserLLView = null;
    privacyLLView.setOnClickListener(null);
    privacyLLView = null;
    emailLLView.setOnClickListener(null);
    emailLLView = null;
    alipayAccountLLView.setOnClickListener(null);
    alipayAccountLLView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
