/*
 * Sets StylizationActivity's top bar and grid fields from a root view, and nulls them in unbind.
 * It attaches no listeners. Calling unbind a second time throws IllegalStateException.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.dalratix.xjy.module.bdbce.view.StylizationGridView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class StylizationActivity_ViewBinding implements Unbinder {
  private StylizationActivity target;

  public StylizationActivity_ViewBinding(StylizationActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public StylizationActivity_ViewBinding(StylizationActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.stylizationGridView = Utils.findRequiredViewAsType(source, R.id.stylization_view, "field 'stylizationGridView'", StylizationGridView.class);
  }

  @Override
  public void unbind() {
    StylizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeated unbind hits the check above.
    this.target = null;

    target.mTopBar = null;
    target.stylizationGridView = null;
  }
}
