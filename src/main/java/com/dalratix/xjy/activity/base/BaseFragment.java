/*
 * Sets the order for a fragment's view. onAttach keeps the host activity, onCreateView inflates
 * and binds the layout before calling init, and onDestroyView releases the bindings, since a
 * fragment can outlive its view.
 */
package com.dalratix.xjy.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tabs and pages: inflates getLayoutResId, binds the views and then calls init.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or this cast throws.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds it to container.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which are bound again when a new view is created.
        if (unbinder != null) unbinder.unbind();
    }

    protected abstract int getLayoutResId();

    protected void init() {
    }
}
