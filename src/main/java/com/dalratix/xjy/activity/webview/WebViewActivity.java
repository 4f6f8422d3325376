/*
 * Shows a web page inside the app: init titles the top bar from the title extra, adds a back
 * button that closes the screen, and loads the URL extra into the bound WebView.
 */
package com.dalratix.xjy.activity.webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows the page at the "EXTRA_URL" extra under the "EXTRA_TITLE" title.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        mTopBar.setTitle(StringUtils.trimToEmpty(getIntent().getStringExtra("EXTRA_TITLE")));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("EXTRA_URL");
        // A missing or empty URL leaves the page blank.
        if (StringUtils.isNotEmpty(url)) webView.loadUrl(url);
    }
}
