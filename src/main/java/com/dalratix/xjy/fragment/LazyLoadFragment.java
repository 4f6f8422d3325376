/*
 * Base fragment that inflates its layout once and keeps the root view when its view is created
 * again. It calls lazyLoad when the view exists and the fragment is visible to the user, and
 * stopLoad when it becomes hidden after a load. onCreateView and setUserVisibleHint both run the
 * same check, which is gated by the isInit and isLoad flags.
 */
package com.dalratix.xjy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class LazyLoadFragment extends Fragment {

    protected final String TAG = "LazyLoadFragment";

    //判断是否初始化完成
    protected boolean isInit = false;
    //判断是否加载过
    protected boolean isLoad = false;

    private View view;//根视图

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // The root is cached in view, so later calls reuse it instead of inflating again.
            this.view = inflater.inflate(setContentView(), container, false);
            ButterKnife.bind(this, view);
            isInit = true;
            /**
             * 初始化的时候去加载数据
             */
            isCanLoadData();
        } else {
            // A reused root may still be attached to its old parent. It is detached first, because
            // a view that has a parent cannot be added to another.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible after the view is made loads the page; before that, onCreateView loads.
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * 初始化完成后，根据视图是否对用户可见来加载或停止加载数据
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            // lazyLoad runs on every visible check, not only the first; isLoad only decides
            // whether stopLoad is due later.
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }


    /**
     * 视图销毁的时候讲Fragment是否初始化的状态变为false
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With isInit false, isCanLoadData returns at once until isInit is set again.
        isInit = false;
        isLoad = false;
    }

    /**
     * 当视图初始化并且对用户可见的时候去真正的加载数据
     */
    protected abstract void lazyLoad();

    /**
     * 当视图已经对用户不可见并且加载过数据，如果需要在切换到其他页面时停止加载数据，可以覆写此方法
     */
    protected void stopLoad() {
    }

    /**
     * 设置当前Fragment的视图布局
     *
     * @return 当前Fragment的视图布局id
     */
    protected abstract int setContentView();

    protected void showToast(String str) {
        // Null or empty text shows no toast.
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
        }
    }

    protected View getContentView() {
        return view;
    }

    protected <T extends View> T findViewById(int resId) {
        // Searches the cached root, so onCreateView must have run first.
        return getContentView().findViewById(resId);
    }

}
