/*
 * Binds PrivacyActivity's top bar and two status labels to views found by id under a source view.
 * It attaches click listeners that forward the camera, album and privacy rows to cameraClick,
 * albumClick and privacyClick, passing the clicked view. The three row views are kept in fields so
 * unbind can remove their listeners. Every lookup is required, so a layout lacking any of these
 * ids fails when the binding is built.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View view7f0800a5;

  private View view7f08005d;

  private View view7f0802c9;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the listeners below can call it, and they hold the activity until unbind
   * detaches them.
   */
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.albumTV = Utils.findRequiredViewAsType(source, R.id.album_tv, "field 'albumTV'", TextView.class);
    target.cameraTV = Utils.findRequiredViewAsType(source, R.id.camera_tv, "field 'cameraTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.camera_ll, "method 'cameraClick'");
    view7f0800a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_ll, "method 'albumClick'");
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.albumClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_ll, "method 'privacyClick'");
    view7f0802c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.albumTV = null;
    target.cameraTV = null;

    // Listeners are removed before the view fields are nulled, because the anonymous listeners
    // reference the activity.
    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
  }
}
