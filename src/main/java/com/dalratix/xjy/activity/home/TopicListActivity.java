/*
 * Loads one page of quiz topics per request and hands it to RecommendAdapter together with its
 * page number. init sets up the list and the refresh controls, then loads page 1. Pull-to-refresh
 * resets current to 1 and load-more raises it. loadTopic's callback closes the spinners and
 * switches the loading layout between content and empty. current is shared by every request and is
 * read again when each reply arrives.
 */
package com.dalratix.xjy.activity.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.home.TopicBean;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.widget.adapter.RecommendAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * Quiz topics ("趣玩测评") with pull-to-refresh and paging, where current is the page number
 * starting at 1.
 */
public class TopicListActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.loading)
    public LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Receives each page together with its page number.
     */
    RecommendAdapter recommendAdapter;
    /**
     * A boxed Integer, so the arithmetic on it unboxes and re-boxes.
     */
    private Integer current = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("趣玩测评");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recommendAdapter = new RecommendAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recommendAdapter);
        initRefresh();
        loadTopic();
    }

    public void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 again.
                current = 1;
                loadTopic();
            }
        });
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request is sent; onError lowers it again if that page fails.
                current = current + 1;
                loadTopic();
            }
        });
    }

    public void loadTopic() {
        XJYHttp.topicPageList(this, current, new XJYProgressCallBack<List<TopicBean>>(this) {
            @Override
            public void onSuccess(List<TopicBean> topics) {
                // Passes the current page number along with the rows; for example, after two
                // load-mores it is 3.
                recommendAdapter.setmDatas(topics, current);
                // Both kinds of spinner are finished on each reply, since the callback does not
                // know whether refresh or load-more started it.
                refreshLayout.finishRefresh();
                // A null or empty page is the end of the list.
                if (topics != null && topics.size() != 0) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                resetView();
            }

            @Override
            public void onError(ApiException e) {
                // The base callback's error handling runs first, before the list controls are
                // reset.
                super.onError(e);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) current--;
                // For example, if page 3 fails, current goes back to 2, so the next load-more asks
                // for 3 again. The false argument marks both spinners as failed.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                resetView();
            }
        });
    }

    public void resetView() {
        // Decided on the adapter's total rows, not on the last page, so an empty later page still
        // shows the earlier content.
        if (recommendAdapter.getItemCount() > 0) {
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }
    }
}
