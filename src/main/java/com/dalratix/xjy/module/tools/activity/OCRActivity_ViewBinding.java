/*
 * Connects an OCRActivity to its layout. It fills the top bar and result text fields, then wires
 * debounced clicks on the copy button and camera icon to copyBtn and cameraClick. The two clicked
 * views are held in fields so that unbind can remove their listeners.
 */
package com.dalratix.xjy.module.tools.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class OCRActivity_ViewBinding implements Unbinder {
    private OCRActivity target;

    private View view7f0800e1;
    private View view7f0800a4;

    /**
     * Uses the window's decor view as the lookup root, so the content view must be set before
     * binding.
     */
    public OCRActivity_ViewBinding(OCRActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OCRActivity_ViewBinding(final OCRActivity target, View source) {
        this.target = target;

        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.resultTV = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTV'", TextView.class);
        // Throws if copy_btn is missing from the layout. The quoted text names copyBtn in that
        // error.
        view = Utils.findRequiredView(source, R.id.copy_btn, "method 'copyBtn'");
        view7f0800e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_iv, "method 'cameraClick'");
        view7f0800a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cameraClick();
            }
        });
    }

    @Override
    public void unbind() {
        OCRActivity target = this.target;
        // Clearing target first makes unbind single-use; a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.resultTV = null;

        view7f0800e1.setOnClickListener(null);
        view7f0800e1 = null;
        view7f0800a4.setOnClickListener(null);
        view7f0800a4 = null;
    }
}
