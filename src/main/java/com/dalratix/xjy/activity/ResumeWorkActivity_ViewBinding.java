/*
 * Binds the five views of ResumeWorkActivity's layout to its fields, ButterKnife style, and clears
 * them again in unbind. Each lookup fails at once if its id is missing. No click handlers are
 * attached here.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ResumeWorkActivity_ViewBinding implements Unbinder {
  private ResumeWorkActivity target;

  public ResumeWorkActivity_ViewBinding(ResumeWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeWorkActivity_ViewBinding(ResumeWorkActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.companyNameET = Utils.findRequiredViewAsType(source, R.id.companyName_et, "field 'companyNameET'", EditText.class);
    target.startTimeET = Utils.findRequiredViewAsType(source, R.id.startTime_et, "field 'startTimeET'", EditText.class);
    target.endTimeET = Utils.findRequiredViewAsType(source, R.id.endTime_et, "field 'endTimeET'", EditText.class);
    target.experienceET = Utils.findRequiredViewAsType(source, R.id.experience_et, "field 'experienceET'", EditText.class);
  }

  @Override
  public void unbind() {
    ResumeWorkActivity target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.companyNameET = null;
    target.startTimeET = null;
    target.endTimeET = null;
    target.experienceET = null;
  }
}
