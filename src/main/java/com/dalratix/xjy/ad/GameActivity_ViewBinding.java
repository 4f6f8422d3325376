/*
 * Binds GameActivity's views for Butterknife. The constructor looks up the top bar and the
 * bottom1_ll entry in the given view tree and routes clicks on the entry to wowanGameClick through
 * a debouncing listener. unbind clears these references and the listener, and it may run only once
 * per binding.
 */
package com.dalratix.xjy.ad;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  private View bottom1Ll;

  public GameActivity_ViewBinding(GameActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom1_ll, "method 'wowanGameClick'");
    bottom1Ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wowanGameClick();
      }
    });
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    // The first call nulls target, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    bottom1Ll.setOnClickListener(null);
    bottom1Ll = null;
  }
}
