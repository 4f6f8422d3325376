/*
 * Binds the views of ResumeBaseInfoActivity's layout to the activity's fields, ButterKnife style,
 * and attaches a click handler to the avatar image. The constructor looks up each view by id under
 * a root view and writes it straight into the target. unbind nulls those fields and detaches the
 * handler. Binding must happen first, and unbind may run only once.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ResumeBaseInfoActivity_ViewBinding implements Unbinder {
  private ResumeBaseInfoActivity target;

  /**
   * Keeps the avatar view after binding so that unbind can remove its click listener, which holds
   * a reference to the activity.
   */
  private View view7f080090;

  public ResumeBaseInfoActivity_ViewBinding(ResumeBaseInfoActivity target) {
    // The search root is the window's decor view, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeBaseInfoActivity_ViewBinding(final ResumeBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // The view is looked up as a plain View because it both fills avatorIV and receives the click
    // handler. A missing id makes binding fail at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatorIV' and method 'uploadAvator'");
    target.avatorIV = Utils.castView(view, R.id.avatar_iv, "field 'avatorIV'", QMUIRadiusImageView2.class);
    view7f080090 = view;
    // A tap on the avatar calls the activity's uploadAvator. The debouncing base class ignores
    // rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadAvator();
      }
    });
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameET'", EditText.class);
    target.sexET = Utils.findRequiredViewAsType(source, R.id.sex_et, "field 'sexET'", EditText.class);
    target.cityET = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'cityET'", EditText.class);
    target.birthdayET = Utils.findRequiredViewAsType(source, R.id.birthday_et, "field 'birthdayET'", EditText.class);
    target.heightET = Utils.findRequiredViewAsType(source, R.id.height_et, "field 'heightET'", EditText.class);
    target.eduStatusET = Utils.findRequiredViewAsType(source, R.id.edu_status_et, "field 'eduStatusET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneET'", EditText.class);
    target.heighEduET = Utils.findRequiredViewAsType(source, R.id.heigh_edu_et, "field 'heighEduET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailET'", EditText.class);
    target.qqET = Utils.findRequiredViewAsType(source, R.id.qq_et, "field 'qqET'", EditText.class);
    target.wechatET = Utils.findRequiredViewAsType(source, R.id.wechat_et, "field 'wechatET'", EditText.class);
  }

  @Override
  public void unbind() {
    ResumeBaseInfoActivity target = this.target;
    // The target reference works as the bound flag. Clearing it first makes any second unbind
    // throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.avatorIV = null;
    target.nameET = null;
    target.sexET = null;
    target.cityET = null;
    target.birthdayET = null;
    target.heightET = null;
    target.eduStatusET = null;
    target.phoneET = null;
    target.heighEduET = null;
    target.emailET = null;
    target.qqET = null;
    target.wechatET = null;

    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
