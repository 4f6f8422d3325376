/*
 * Binds the four views of MessageDetailsActivity, each of which must exist under source with the
 * stated type, and clears them again in unbind. No click listeners are set, so unbind has only the
 * activity's fields to null.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // The decor view is searched, so every id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.createTimeTV = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTV'", TextView.class);
    // contentTV must be an HtmlTextView, since MessageDetailsActivity calls setHtml on it.
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.titleTV = null;
    target.createTimeTV = null;
    target.contentTV = null;
  }
}
