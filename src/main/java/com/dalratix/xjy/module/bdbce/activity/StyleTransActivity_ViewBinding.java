/*
 * Binds StyleTransActivity's view fields and click handlers to views in a root view, and releases
 * them in unbind. The constructor looks up each view by id and sets typed fields on the target. It
 * wraps five clickable views in DebouncingOnClickListener instances that forward to the target's
 * methods, and keeps those views so unbind can detach their listeners. unbind works once: it nulls
 * target first, so a second call throws IllegalStateException.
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

public class StyleTransActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value marks the bindings as cleared.
   */
  private StyleTransActivity target;

  /**
   * These five views are kept only so unbind can remove their listeners. The start, share and save
   * buttons have no field on the target to reach them through.
   */
  private View uploadView;
  private View resultView;
  private View startView;
  private View shareView;
  private View saveView;

  public StyleTransActivity_ViewBinding(StyleTransActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set.
    // Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StyleTransActivity_ViewBinding(final StyleTransActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // One lookup serves both the uploadImage field and the imageClick handler: the view is found
    // once, then cast for the field.
    view = Utils.findRequiredView(source, R.id.upload_iv, "field 'uploadImage' and method 'imageClick'");
    target.uploadImage = Utils.castView(view, R.id.upload_iv, "field 'uploadImage'", ImageView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClick(p0);
      }
    });
    target.resultLL = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'resultLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.result_iv, "field 'resultIV' and method 'resultClick'");
    target.resultIV = Utils.castView(view, R.id.result_iv, "field 'resultIV'", ImageView.class);
    resultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resultClick(p0);
      }
    });
    target.optionRG = Utils.findRequiredViewAsType(source, R.id.option_rg, "field 'optionRG'", RadioGroup.class);
    // start_btn binds only a method and no field, so the view is just kept for unbind.
    view = Utils.findRequiredView(source, R.id.start_btn, "method 'start'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'shareImage'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'saveImage'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage();
      }
    });
  }

  @Override
  public void unbind() {
    StyleTransActivity target = this.target;
    // Reading the field and then nulling it makes any repeated unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.uploadImage = null;
    target.resultLL = null;
    target.resultIV = null;
    target.optionRG = null;

    // Each listener captures the final target parameter, so listeners stay attached until these
    // calls clear them.
    uploadView.setOnClickListener(null);
    uploadView = null;
    resultView.setOnClickListener(null);
    resultView = null;
    startView.setOnClickListener(null);
    startView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
