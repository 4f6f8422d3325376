/*
 * Connects ColourizeActivity's annotated fields and click handlers to its layout. The constructor
 * finds each required view by id, casts it into the matching field and attaches a debouncing click
 * listener that forwards to the activity method. It also keeps the clickable views here so unbind
 * can detach their listeners later. unbind clears the activity's fields, removes the listeners and
 * drops every reference, and it may run only once.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ColourizeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private ColourizeActivity target;

  private View uploadIvView;

  private View resultIvView;

  private View startBtnView;

  private View shareBtnView;

  private View saveBtnView;

  public ColourizeActivity_ViewBinding(ColourizeActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ColourizeActivity_ViewBinding(final ColourizeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.upload_iv, "field 'uploadImage' and method 'imageClick'");
    target.uploadImage = Utils.castView(view, R.id.upload_iv, "field 'uploadImage'", ImageView.class);
    uploadIvView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a fast double tap does not
    // open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClick(p0);
      }
    });
    target.resultLL = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'resultLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.result_iv, "field 'resultIV' and method 'resultClick'");
    target.resultIV = Utils.castView(view, R.id.result_iv, "field 'resultIV'", ImageView.class);
    resultIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resultClick(p0);
      }
    });
    // Views bound only for a method get no field on the activity, just a listener.
    view = Utils.findRequiredView(source, R.id.start_btn, "method 'start'");
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'shareImage'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'saveImage'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage();
      }
    });
  }

  @Override
  public void unbind() {
    ColourizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the state check even if the rest of this method
    // throws.
    this.target = null;

    target.mTopBar = null;
    target.uploadImage = null;
    target.resultLL = null;
    target.resultIV = null;

    // Listeners are removed so the views stop referring to the activity after unbinding.
    uploadIvView.setOnClickListener(null);
    uploadIvView = null;
    resultIvView.setOnClickListener(null);
    resultIvView = null;
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
