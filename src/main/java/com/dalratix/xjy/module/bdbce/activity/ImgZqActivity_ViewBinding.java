/*
 * Binds ImgZqActivity's views and click handlers to the inflated layout, and releases them. The
 * constructor looks up each id under the source root, casting wherever the activity keeps a field.
 * The upload image, result image and start, share and save buttons each get a debouncing listener
 * that calls the matching activity method. Those five views are kept here so unbind() can detach
 * their listeners. unbind() runs once: it nulls the target first, so a repeated call finds null
 * and throws.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImgZqActivity_ViewBinding implements Unbinder {
  private ImgZqActivity target;

  private View view7f080448;

  private View view7f080312;

  private View view7f080388;

  private View view7f080354;

  private View view7f08032f;

  /**
   * Defaults the search root to the window's decor view, which covers the whole activity window.
   */
  public ImgZqActivity_ViewBinding(ImgZqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImgZqActivity_ViewBinding(final ImgZqActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // findRequiredView fails with the quoted description if the id is absent, so a layout without
    // upload_iv cannot bind.
    view = Utils.findRequiredView(source, R.id.upload_iv, "field 'uploadImage' and method 'imageClick'");
    target.uploadImage = Utils.castView(view, R.id.upload_iv, "field 'uploadImage'", ImageView.class);
    view7f080448 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls imageClick
    // only once.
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
    // seekBar and denoiseLL are fields only. The activity sets the bar's listener and the row's
    // visibility itself.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seedkBar, "field 'seekBar'", SeekBar.class);
    target.denoiseLL = Utils.findRequiredViewAsType(source, R.id.denoise_ll, "field 'denoiseLL'", LinearLayout.class);
    // start, share and save have no fields in the activity. These private references are the only
    // way unbind() reaches them.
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
    ImgZqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed. This order causes no problem, because the
    // views are reached through this class's own references rather than the activity's fields.
    target.mTopBar = null;
    target.uploadImage = null;
    target.resultLL = null;
    target.resultIV = null;
    target.seekBar = null;
    target.denoiseLL = null;

    view7f080448.setOnClickListener(null);
    view7f080448 = null;
    view7f080312.setOnClickListener(null);
    view7f080312 = null;
    view7f080388.setOnClickListener(null);
    view7f080388 = null;
    view7f080354.setOnClickListener(null);
    view7f080354 = null;
    view7f08032f.setOnClickListener(null);
    view7f08032f = null;
  }
}
