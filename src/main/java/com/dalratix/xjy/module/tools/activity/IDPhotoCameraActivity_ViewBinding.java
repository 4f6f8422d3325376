/*
 * Binds IDPhotoCameraActivity's cameraView field and its four button handlers to views under a
 * root view, and removes them in unbind. Each button is found by a required lookup and routed to
 * its method through a debouncing listener. The switch, capture, picker and back buttons map to
 * switchIV, takePictureIV, pictureSelector and navBackButton. The button views are held in fields
 * so unbind can detach each listener.
 */
package com.dalratix.xjy.module.tools.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.otaliastudios.cameraview.CameraView;

public class IDPhotoCameraActivity_ViewBinding implements Unbinder {
  private IDPhotoCameraActivity target;

  private View view2131231648;

  private View view2131231668;

  private View view2131231424;

  private View view2131231359;

  public IDPhotoCameraActivity_ViewBinding(IDPhotoCameraActivity target) {
    // Looks views up under the window's decor view, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public IDPhotoCameraActivity_ViewBinding(final IDPhotoCameraActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no camera view of type CameraView. The quoted text names the field
    // in that error.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.switch_iv, "method 'switchIV'");
    // Each button is stored so unbind can clear its listener.
    view2131231648 = view;
    // Debouncing drops rapid repeat taps, which together with the isTakingPicture check prevents
    // overlapping captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchIV();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePicture_iv, "method 'takePictureIV'");
    view2131231668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePictureIV();
      }
    });
    view = Utils.findRequiredView(source, R.id.pictureSelector_iv, "method 'pictureSelector'");
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pictureSelector();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back_button, "method 'navBackButton'");
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    IDPhotoCameraActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;

    // Listeners are removed before the references are dropped, so a tap after unbind cannot reach
    // the cleared activity.
    view2131231648.setOnClickListener(null);
    view2131231648 = null;
    view2131231668.setOnClickListener(null);
    view2131231668 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
  }
}
