/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. One page
 * counter, current, is shared by refresh, load-more, onResume and the request callback. Refresh
 * and onResume reset it to 1, load-more raises it before the request, and a failed request lowers
 * it again. Each reply goes to the adapter with that page, the refresh layout's spinners are
 * closed, and resetView picks the content or empty state from the adapter's item count.
 */
package com.dalratix.xjy.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseFragment;
import com.dalratix.xjy.bean.WalletWithdrawalResModel;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.widget.adapter.WalletExpenditureAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletExpenditureFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    WalletExpenditureAdapter walletExpenditureAdapter;
    /**
     * This is the page number sent as pageNo, starting at 1. The callback reads it again, so it
     * sees the value held when the reply arrives.
     */
    private Integer current = 1;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.loading)
    public LoadingLayout mLoadingLayout;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_myjob;
    }
    @Override
    protected void init(){
        super.init();
        walletExpenditureAdapter = new WalletExpenditureAdapter(mActivity);
        recyclerView.setAdapter(walletExpenditureAdapter);
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        initRefresh();
        // current still holds its starting value of 1 here, so this loads the first page, and
        // onResume loads page 1 as well.
        loadWithdrawalList();
    }

    @Override
    public void onResume() {
        super.onResume();
        current = 1;
        loadWithdrawalList();
    }

    public void initRefresh(){
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                current = 1;
                loadWithdrawalList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so loadWithdrawalList sends the next page
                // number.
                current++;
                loadWithdrawalList();
            }
        });
    }


    public void loadWithdrawalList(){
        Map<String, String> maps = new HashMap<>();
        maps.put("pageNo", "" + current);
        XJYHttp.walletWithdrawalList(mActivity, maps, new XJYProgressCallBack<List<WalletWithdrawalResModel>>(mActivity) {
            @Override
            public void onSuccess(List<WalletWithdrawalResModel> models) {
                // The rows travel with their page number: after two load-mores, current is 3 here.
                walletExpenditureAdapter.setmDatas(models, current);
                refreshLayout.finishRefresh();
                // A null or empty page ends paging: the footer switches to the no-more-data state
                // and further load-more stops.
                if (null == models || models.size() == 0) {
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
                // Both spinners are ended as failed because the error path cannot tell whether a
                // refresh or a load-more started the request.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                resetView();
            }
        });
    }

    /**
     * The adapter's count decides the state, not the last reply, so rows already shown stay
     * visible when a later page fails or comes back empty.
     */
    public void resetView() {
        if(walletExpenditureAdapter.getItemCount() > 0){
            mLoadingLayout.showContent();
        }else{
            mLoadingLayout.showEmpty();
        }
    }
}
