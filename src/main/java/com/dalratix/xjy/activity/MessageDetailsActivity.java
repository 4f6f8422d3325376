/*
 * Fills the detail screen once, in init, after BaseActivity has bound the views; the back button
 * in the top bar closes the screen.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.Message;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.apache.commons.lang3.StringUtils;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Shows the Message passed in the "message" extra: its type, time and HTML content.
 */
public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.title_tv)
    TextView titleTV;

    @BindView(R.id.create_time_tv)
    TextView createTimeTV;

    @BindView(R.id.content_tv)
    HtmlTextView contentTV;

    @Override
    protected void init() {
        mTopBar.setTitle("消息详情");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra must be present and must be a Message; the cast fails on any other type.
        Message message = (Message) getIntent().getSerializableExtra("message");
        // trimToEmpty turns a null field into an empty string, so a missing type or time shows
        // blank.
        titleTV.setText(StringUtils.trimToEmpty(message.getType_dictText()));
        createTimeTV.setText(StringUtils.trimToEmpty(message.getCreateTime()));
        // HtmlHttpImageGetter fetches the images the HTML refers to and draws them into contentTV.
        contentTV.setHtml(StringUtils.trimToEmpty(message.getContent()), new HtmlHttpImageGetter(contentTV));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_details;
    }
}
