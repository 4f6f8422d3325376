/*
 * Displays an HTML string passed in the "content" extra under a top bar titled from the "title"
 * extra, with a back button that finishes the screen. Missing extras become empty strings through
 * trimToEmpty, which gives a blank title or body rather than a failure.
 */
package com.dalratix.xjy.activity;

import android.view.View;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.apache.commons.lang3.StringUtils;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class WebContentActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.content_tv)
    HtmlTextView contentTV;

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        mTopBar.setTitle(StringUtils.trimToEmpty(title));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebContentActivity.this.finish();
            }
        });

        contentTV.setOnClickATagListener(new OnClickATagListener() {
            @Override
            public boolean onClick(View widget, String spannedText, String href) {
                return false;
            }
        });
        // Images in the HTML are fetched through HtmlHttpImageGetter, which is bound to contentTV.
        contentTV.setHtml(StringUtils.trimToEmpty(content), new HtmlHttpImageGetter(contentTV));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webcontent;
    }
}
