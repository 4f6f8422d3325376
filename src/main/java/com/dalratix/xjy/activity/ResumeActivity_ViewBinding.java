/*
 * Connects ResumeActivity to its layout. The constructor looks up each view by id and assigns it
 * to the matching activity field. It also wires the baseinfo_ll view to baseinfoLLClick through a
 * debouncing listener. unbind undoes all of this by nulling every field and detaching that
 * listener, and it can succeed only once per binding.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.dalratix.xjy.widget.resume.EduExprView;
import com.dalratix.xjy.widget.resume.WorkExprView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ResumeActivity_ViewBinding implements Unbinder {
  private ResumeActivity target;

  /**
   * Keeps the baseinfo_ll view so unbind can remove its click listener after the activity's fields
   * are cleared.
   */
  private View view2131230873;

  public ResumeActivity_ViewBinding(ResumeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and it names
    // the field in the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", QMUIRadiusImageView2.class);
    target.eduStatusTV = Utils.findRequiredViewAsType(source, R.id.edu_status_tv, "field 'eduStatusTV'", TextView.class);
    target.heightTV = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'heightTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTV'", TextView.class);
    target.cityTV = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTV'", TextView.class);
    target.eduLL = Utils.findRequiredViewAsType(source, R.id.edu_ll, "field 'eduLL'", LinearLayout.class);
    target.eduExprView = Utils.findRequiredViewAsType(source, R.id.edu_expr_view, "field 'eduExprView'", EduExprView.class);
    target.workLL = Utils.findRequiredViewAsType(source, R.id.work_ll, "field 'workLL'", LinearLayout.class);
    target.workExprView = Utils.findRequiredViewAsType(source, R.id.work_expr_view, "field 'workExprView'", WorkExprView.class);
    view = Utils.findRequiredView(source, R.id.baseinfo_ll, "method 'baseinfoLLClick'");
    view2131230873 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens the base-info editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseinfoLLClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail here rather than touch the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.avatarIV = null;
    target.eduStatusTV = null;
    target.heightTV = null;
    target.phoneTV = null;
    target.emailTV = null;
    target.cityTV = null;
    target.eduLL = null;
    target.eduExprView = null;
    target.workLL = null;
    target.workExprView = null;

    // Detaching the listener drops its reference to the activity through the anonymous class.
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}
