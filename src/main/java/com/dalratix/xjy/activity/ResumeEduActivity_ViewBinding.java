/*
 * Binds the seven views of ResumeEduActivity's layout to the activity's fields, ButterKnife style.
 * Each lookup fails at once if its id is missing. unbind nulls the same fields so the views can be
 * released. No click handlers are attached here.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ResumeEduActivity_ViewBinding implements Unbinder {
  private ResumeEduActivity target;

  public ResumeEduActivity_ViewBinding(ResumeEduActivity target) {
    // The decor view is the search root, so every view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeEduActivity_ViewBinding(ResumeEduActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.schoolET = Utils.findRequiredViewAsType(source, R.id.school_et, "field 'schoolET'", EditText.class);
    target.majorET = Utils.findRequiredViewAsType(source, R.id.major_et, "field 'majorET'", EditText.class);
    target.educationET = Utils.findRequiredViewAsType(source, R.id.education_et, "field 'educationET'", EditText.class);
    target.admissionTimeET = Utils.findRequiredViewAsType(source, R.id.admissionTime_et, "field 'admissionTimeET'", EditText.class);
    target.graduationTimeET = Utils.findRequiredViewAsType(source, R.id.graduationTime_et, "field 'graduationTimeET'", EditText.class);
    target.experienceET = Utils.findRequiredViewAsType(source, R.id.experience_et, "field 'experienceET'", EditText.class);
  }

  @Override
  public void unbind() {
    ResumeEduActivity target = this.target;
    // Nulling the target marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.schoolET = null;
    target.majorET = null;
    target.educationET = null;
    target.admissionTimeET = null;
    target.graduationTimeET = null;
    target.experienceET = null;
  }
}
