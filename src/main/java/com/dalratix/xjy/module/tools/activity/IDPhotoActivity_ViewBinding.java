/*
 * Binds IDPhotoActivity's annotated fields and its start_camera click handler to views under a
 * root view, and clears them again in unbind. Each field is filled by a required lookup, and the
 * click is routed to startCamera through a debouncing listener. The button view is kept so unbind
 * can detach its listener.
 */
package com.dalratix.xjy.module.tools.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class IDPhotoActivity_ViewBinding implements Unbinder {
  private IDPhotoActivity target;

  private View view2131231625;

  public IDPhotoActivity_ViewBinding(IDPhotoActivity target) {
    // Uses the window's decor view as the root, so it can only find views after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public IDPhotoActivity_ViewBinding(final IDPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type. The quoted
    // string names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.selectedTV = Utils.findRequiredViewAsType(source, R.id.selected_tv, "field 'selectedTV'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'floatLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_camera, "method 'startCamera'");
    // Kept only so unbind can remove the click listener later.
    view2131231625 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so startCamera is not started twice by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCamera();
      }
    });
  }

  @Override
  public void unbind() {
    IDPhotoActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.recyclerView = null;
    target.selectedTV = null;
    target.bannerContainer = null;
    target.floatLayout = null;

    view2131231625.setOnClickListener(null);
    view2131231625 = null;
  }
}
