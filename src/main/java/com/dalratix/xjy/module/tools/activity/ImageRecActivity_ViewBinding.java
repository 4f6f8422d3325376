/*
 * Binds ImageRecActivity's top bar and sends taps on camera_iv to cameraClick. The one-argument
 * constructor looks the views up from the window's decor view.
 */
package com.dalratix.xjy.module.tools.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds ImageRecActivity's top bar and the camera click handler. unbind works once and throws if
 * repeated.
 */
public class ImageRecActivity_ViewBinding implements Unbinder {
    private ImageRecActivity target;

    /**
     * Kept so unbind can remove the camera_iv click listener.
     */
    private View view7f0800a4;

    public ImageRecActivity_ViewBinding(ImageRecActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageRecActivity_ViewBinding(final ImageRecActivity target, View source) {
        this.target = target;

        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        view = Utils.findRequiredView(source, R.id.camera_iv, "method 'cameraClick'");
        view7f0800a4 = view;
        // DebouncingOnClickListener drops extra taps that arrive before the current one is
        // handled, so a double tap does not start two permission requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cameraClick();
            }
        });
    }

    @Override
    public void unbind() {
        ImageRecActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field lets the activity drop its view reference after unbind.
        target.mTopBar = null;

        view7f0800a4.setOnClickListener(null);
        view7f0800a4 = null;
    }
}
