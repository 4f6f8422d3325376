/*
 * Wires CustomizeStylizationActivity's views and click handlers to the inflated layout, and takes
 * them down again. The constructor looks up each required view under the source root and stores it
 * in the activity's field. Clickable views get a debouncing listener that calls the matching
 * activity method, and each clickable view is also kept in a private field here. unbind() must run
 * once, after binding: it clears the activity fields and detaches every listener, and a second
 * call throws.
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

public class CustomizeStylizationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). It is null afterwards, which is how unbind() detects a repeated call.
   */
  private CustomizeStylizationActivity target;

  private View view7f080448;

  private View view7f080312;

  private View view7f0800be;

  private View view7f080388;

  private View view7f080354;

  private View view7f08032f;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity window.
   */
  public CustomizeStylizationActivity_ViewBinding(CustomizeStylizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomizeStylizationActivity_ViewBinding(final CustomizeStylizationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is an ImageView, and fails with the quoted description otherwise.
    view = Utils.findRequiredView(source, R.id.upload_iv, "field 'uploadImage' and method 'imageClick'");
    target.uploadImage = Utils.castView(view, R.id.upload_iv, "field 'uploadImage'", ImageView.class);
    view7f080448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClick(p0);
      }
    });
    target.resultLL = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'resultLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.result_iv, "field 'resultIV' and method 'resultClick'");
    target.resultIV = Utils.castView(view, R.id.result_iv, "field 'resultIV'", ImageView.class);
    view7f080312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resultClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_iv, "field 'choiceIV' and method 'choiceClick'");
    target.choiceIV = Utils.castView(view, R.id.choice_iv, "field 'choiceIV'", ImageView.class);
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceClick(p0);
      }
    });
    // The three buttons have no field in the activity, only click methods. The view is therefore
    // kept here alone, so that unbind() can still remove its listener.
    view = Utils.findRequiredView(source, R.id.start_btn, "method 'start'");
    view7f080388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'shareImage'");
    view7f080354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'saveImage'");
    view7f08032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage();
      }
    });
  }

  @Override
  public void unbind() {
    CustomizeStylizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.uploadImage = null;
    target.resultLL = null;
    target.resultIV = null;
    target.choiceIV = null;

    // Listeners are set to null so the views stop holding the anonymous listeners, which reference
    // the activity.
    view7f080448.setOnClickListener(null);
    view7f080448 = null;
    view7f080312.setOnClickListener(null);
    view7f080312 = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f080388.setOnClickListener(null);
    view7f080388 = null;
    view7f080354.setOnClickListener(null);
    view7f080354 = null;
    view7f08032f.setOnClickListener(null);
    view7f08032f = null;
  }
}
