/*
 * Connects a debounced click on the view with id bottom_ll to SysHtmlEditActivity.bottomLLClick,
 * and detaches that listener on unbind.
 */
package com.dalratix.xjy.sys.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;

public class SysHtmlEditActivity_ViewBinding implements Unbinder {
  private SysHtmlEditActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View view7f0800a5;

  public SysHtmlEditActivity_ViewBinding(SysHtmlEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SysHtmlEditActivity_ViewBinding(final SysHtmlEditActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.bottom_ll, "method 'bottomLLClick'");
    view7f0800a5 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap does not run bottomLLClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomLLClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the listener is removed, so a second unbind fails the check instead
    // of touching a nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
  }
}
