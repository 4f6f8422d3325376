/*
 * Connects FeedbackSubmitActivity's bound fields and click handlers to the views under a root
 * view, and undoes that in unbind. The constructor finds each required view, assigns it to the
 * activity's field and attaches listeners that forward clicks to submit and photoPlus. The two
 * clicked views are kept in fields so unbind can detach their listeners; unbind works only once.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackSubmitActivity_ViewBinding implements Unbinder {
  private FeedbackSubmitActivity target;

  private View view2131230858;

  private View view2131231422;

  public FeedbackSubmitActivity_ViewBinding(FeedbackSubmitActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackSubmitActivity_ViewBinding(final FeedbackSubmitActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail, and the quoted description
    // names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.titleET = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleET'", EditText.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentET'", EditText.class);
    target.typeRadioGroup = Utils.findRequiredViewAsType(source, R.id.typeRadioGroupId, "field 'typeRadioGroup'", RadioGroup.class);
    target.floatlayout = Utils.findRequiredViewAsType(source, R.id.floatlayout, "field 'floatlayout'", QMUIFloatLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_ll, "method 'submit'");
    view2131230858 = view;
    // The debouncing listener drops clicks that come in right after one it has handled, which
    // limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_plus, "method 'photoPlus'");
    view2131231422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoPlus(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackSubmitActivity target = this.target;
    // target is cleared first, so it also marks the binding as released and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.titleET = null;
    target.contentET = null;
    target.typeRadioGroup = null;
    target.floatlayout = null;

    // Detaching the listeners stops the views from holding on to the activity through the
    // anonymous classes.
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231422.setOnClickListener(null);
    view2131231422 = null;
  }
}
