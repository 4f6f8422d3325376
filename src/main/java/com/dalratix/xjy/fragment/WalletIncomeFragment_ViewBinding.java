/*
 * Binds WalletIncomeFragment's recycler view, refresh layout and loading layout from the inflated
 * layout, and clears them again on unbind. Each lookup is required and fails with the quoted
 * description when its id is missing. target is nulled first, so a second call to unbind throws
 * instead of clearing twice.
 */
package com.dalratix.xjy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class WalletIncomeFragment_ViewBinding implements Unbinder {
    private WalletIncomeFragment target;

    public WalletIncomeFragment_ViewBinding(WalletIncomeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        WalletIncomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.mLoadingLayout = null;
    }
}
