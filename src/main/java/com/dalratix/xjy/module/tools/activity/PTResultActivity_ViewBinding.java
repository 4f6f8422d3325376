/*
 * Binds PTResultActivity's top bar and result image from its layout, and nulls both in unbind. No
 * click listeners are set, so no view references are kept.
 */
package com.dalratix.xjy.module.tools.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PTResultActivity_ViewBinding implements Unbinder {
    private PTResultActivity target;

    public PTResultActivity_ViewBinding(PTResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view has the wrong type.
     */
    public PTResultActivity_ViewBinding(PTResultActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.resultImageView = Utils.findRequiredViewAsType(source, R.id.result_iv, "field 'resultImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        PTResultActivity target = this.target;
        // unbind is single-use; a second call throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.resultImageView = null;
    }
}
