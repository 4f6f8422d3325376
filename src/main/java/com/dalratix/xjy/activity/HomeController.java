/*
 * Abstract window-inset layout that binds its own annotated views and handlers in its constructor.
 * The state save and restore overrides only call the superclass, so state handling is the layout's
 * default.
 */
package com.dalratix.xjy.activity;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public abstract class HomeController extends QMUIWindowInsetLayout {

    public HomeController(Context context) {
        super(context);

        ButterKnife.bind(this);

    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchSaveInstanceState(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchRestoreInstanceState(container);
    }

}
