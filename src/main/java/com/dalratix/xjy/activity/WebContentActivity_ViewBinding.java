/*
 * Binds WebContentActivity's top bar and HTML text view, searching the window's decor view when
 * only the activity is given, and fails at bind time if either id is missing or has another type.
 */
package com.dalratix.xjy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class WebContentActivity_ViewBinding implements Unbinder {
  private WebContentActivity target;

  public WebContentActivity_ViewBinding(WebContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebContentActivity_ViewBinding(WebContentActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    WebContentActivity target = this.target;
    // The stored target is cleared before the fields, so a second unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.contentTV = null;
  }
}
