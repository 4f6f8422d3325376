/*
 * Binds IDPhotoCameraResultActivity's top bar and result image, and sends debounced taps on
 * save_btn to saveClick. The one-argument constructor looks the views up from the window's decor
 * view. unbind clears the fields and the listener, and a second unbind throws.
 */
package com.dalratix.xjy.module.tools.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Wires IDPhotoCameraResultActivity's views and its save_btn click handler to the layout.
 */
public class IDPhotoCameraResultActivity_ViewBinding implements Unbinder {
  private IDPhotoCameraResultActivity target;

  /**
   * Holds the save_btn view so unbind can detach its click listener.
   */
  private View view2131231535;

  public IDPhotoCameraResultActivity_ViewBinding(IDPhotoCameraResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IDPhotoCameraResultActivity_ViewBinding(final IDPhotoCameraResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time instead of leaving a null field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.resultIV = Utils.findRequiredViewAsType(source, R.id.result_iv, "field 'resultIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'saveClick'");
    view2131231535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    IDPhotoCameraResultActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.resultIV = null;

    view2131231535.setOnClickListener(null);
    view2131231535 = null;
  }
}
