/*
 * Connects an ImageRecResultActivity to its layout. The constructor stores three required views
 * into the activity's fields. It then attaches debounced click listeners to the download and close
 * icons, which call downloadClick and closeIVClick. Both clicked views are kept in fields so that
 * unbind can detach their listeners. unbind works only once, because it clears target before
 * releasing anything else.
 */
package com.dalratix.xjy.module.tools.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;

public class ImageRecResultActivity_ViewBinding implements Unbinder {
    private ImageRecResultActivity target;

    private View view7f080112;
    private View view7f0800c6;

    /**
     * The decor view is the lookup root, so the activity's content view must already be set;
     * otherwise the required lookups below fail.
     */
    public ImageRecResultActivity_ViewBinding(ImageRecResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageRecResultActivity_ViewBinding(final ImageRecResultActivity target, View source) {
        this.target = target;

        View view;
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.contentResultLL = Utils.findRequiredViewAsType(source, R.id.content_result_ll, "field 'contentResultLL'", LinearLayout.class);
        target.titleIV = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIV'", ImageView.class);
        // findRequiredView throws if the id is absent, and the quoted description names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.download_iv, "method 'downloadClick'");
        view7f080112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeIVClick'");
        view7f0800c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeIVClick();
            }
        });
    }

    @Override
    public void unbind() {
        ImageRecResultActivity target = this.target;
        // A second call finds target already null and throws instead of detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollview = null;
        target.contentResultLL = null;
        target.titleIV = null;

        view7f080112.setOnClickListener(null);
        view7f080112 = null;
        view7f0800c6.setOnClickListener(null);
        view7f0800c6 = null;
    }
}
