/*
 * Assigns GameListActivity's top bar and game list container from the view tree by id, and nulls
 * both fields on unbind. Calling unbind a second time throws IllegalStateException, because target
 * is cleared the first time.
 */
package com.dalratix.xjy.game;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class GameListActivity_ViewBinding implements Unbinder {
  private GameListActivity target;

  public GameListActivity_ViewBinding(GameListActivity target) {
    // When no source view is given, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GameListActivity_ViewBinding(GameListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, rather than
    // leaving the field null.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRelativeGameView = Utils.findRequiredViewAsType(source, R.id.rl_view_gamelist, "field 'mRelativeGameView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRelativeGameView = null;
  }
}
