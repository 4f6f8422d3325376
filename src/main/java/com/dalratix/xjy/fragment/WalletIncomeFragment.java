/*
 * Shows the user's income flow records as a paged, refreshable list, optionally filtered by a type
 * code. The constructor takes the type and also keeps it in the arguments, and init reads it back
 * from there. Paging uses one counter, current: refresh and onResume reset it to 1, load-more
 * raises it before loadFlowList sends it, and a failed request lowers it again. Each reply goes to
 * the adapter with its page number, the spinners are closed, and resetView shows the list or the
 * empty state from the adapter's count.
 */
package com.dalratix.xjy.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseFragment;
import com.dalratix.xjy.bean.WalletFlow;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.widget.adapter.WalletFlowAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收益明细
 */
public class WalletIncomeFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    WalletFlowAdapter walletFlowAdapter;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.loading)
    public LoadingLayout mLoadingLayout;
    /**
     * This is the page number sent as pageNo. The callback reads it again when the reply arrives.
     */
    private Integer current = 1;

    /**
     * Optional filter sent with each request. It is null when no type was given.
     */
    private Integer type;

    /**
     * The system uses this constructor when it recreates the fragment. type then stays null until
     * init reads the arguments.
     */
    public WalletIncomeFragment() {
    }

    /**
     * The type is also kept in the arguments, so a fragment the system recreates with the
     * no-argument constructor gets it back in init.
     */
    public WalletIncomeFragment(Integer type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        setArguments(args);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_myjob;
    }

    @Override
    protected void init() {
        super.init();
        // Reading the arguments overrides the field the constructor set, so both construction
        // paths end with the same type. An arguments bundle without a type key yields null.
        if (getArguments() != null) type = (Integer) getArguments().getSerializable("type");
        walletFlowAdapter = new WalletFlowAdapter(mActivity);
        recyclerView.setAdapter(walletFlowAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Returning true keeps vertical scrolling, so a long flow list scrolls inside the
                // RecyclerView.
                return true;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        initRefresh();
        loadFlowList();
    }

    @Override
    public void onResume() {
        super.onResume();
        current = 1;
        loadFlowList();
    }

    public void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                current = 1;
                loadFlowList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so loadFlowList sends the next page
                // number.
                current++;
                loadFlowList();
            }
        });
    }

    public void loadFlowList() {
        Map<String, String> maps = new HashMap<>();
        maps.put("pageNo", "" + current);
        // Only a positive type is sent: type 2 adds "type"="2", while null, 0 or a negative value
        // sends the request without a type parameter.
        if (null != this.type && type > 0) {
            maps.put("type", "" + this.type);
        }
        XJYHttp.walletflowList(mActivity, maps, new XJYProgressCallBack<List<WalletFlow>>(mActivity) {
            @Override
            public void onSuccess(List<WalletFlow> walletFlows) {
                // current is read when the reply arrives, so it is the page just requested, for
                // example 2 after one load-more.
                walletFlowAdapter.setmDatas(walletFlows, current);
                refreshLayout.finishRefresh();
                // An empty or null page marks the end of the data, and that stops further
                // load-more.
                if (null == walletFlows || walletFlows.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }

                resetView();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) current--;
                // Both spinners are ended as failed since the callback cannot tell a refresh from
                // a load-more.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                resetView();
            }
        });
    }

    /**
     * The adapter's total count decides the state, so earlier rows stay shown when a later page
     * fails or comes back empty.
     */
    public void resetView() {
        if (walletFlowAdapter.getItemCount() > 0) {
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }
    }
}
