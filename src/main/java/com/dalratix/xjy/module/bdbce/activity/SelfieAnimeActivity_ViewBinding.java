/*
 * Wires SelfieAnimeActivity to its layout. Each required view is looked up by id and checked for
 * type. The upload image, result image, start, share and save buttons each get a debouncing click
 * listener that calls the matching activity method. unbind clears every bound field, then detaches
 * each listener.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SelfieAnimeActivity_ViewBinding implements Unbinder {
  private SelfieAnimeActivity target;

  /**
   * Each of these five fields holds one clicked view so unbind can detach its listener. They hold
   * the upload image, result image, start, share and save views in that order.
   */
  private View view2131231816;

  private View view2131231506;

  private View view2131231624;

  private View view2131231572;

  private View view2131231535;

  public SelfieAnimeActivity_ViewBinding(SelfieAnimeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SelfieAnimeActivity_ViewBinding(final SelfieAnimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // One lookup serves both the field and the click handler. The description names both for the
    // error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.upload_iv, "field 'uploadImage' and method 'imageClick'");
    // castView fails with the given description if the view is not an ImageView.
    target.uploadImage = Utils.castView(view, R.id.upload_iv, "field 'uploadImage'", ImageView.class);
    view2131231816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because imageClick takes a View parameter.
        target.imageClick(p0);
      }
    });
    target.resultLL = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'resultLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.result_iv, "field 'resultIV' and method 'resultClick'");
    target.resultIV = Utils.castView(view, R.id.result_iv, "field 'resultIV'", ImageView.class);
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resultClick(p0);
      }
    });
    target.typeRG = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'typeRG'", RadioGroup.class);
    target.sizeRG = Utils.findRequiredViewAsType(source, R.id.size_rg, "field 'sizeRG'", RadioGroup.class);
    target.sizeLL = Utils.findRequiredViewAsType(source, R.id.size_ll, "field 'sizeLL'", LinearLayout.class);
    // start, shareImage and saveImage take no argument, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.start_btn, "method 'start'");
    view2131231624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'shareImage'");
    view2131231572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'saveImage'");
    view2131231535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage();
      }
    });
  }

  @Override
  public void unbind() {
    SelfieAnimeActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.uploadImage = null;
    target.resultLL = null;
    target.resultIV = null;
    target.typeRG = null;
    target.sizeRG = null;
    target.sizeLL = null;

    // Listeners are removed before the references are nulled, because each call needs the view.
    view2131231816.setOnClickListener(null);
    view2131231816 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231624.setOnClickListener(null);
    view2131231624 = null;
    view2131231572.setOnClickListener(null);
    view2131231572 = null;
    view2131231535.setOnClickListener(null);
    view2131231535 = null;
  }
}
