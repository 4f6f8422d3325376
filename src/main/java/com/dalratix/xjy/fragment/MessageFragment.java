/*
 * Message list tab that loads messages from the server page by page into MessageAdapter.
 * Pull-to-refresh goes back to page 1, load-more asks for the next page, and a sticky
 * PushMessageWrap event also reloads page 1. Tapping a message first marks it on the server with
 * status 1, then updates the row, posts a sticky BusMessageHome event and opens its details. The
 * page counter current is shared by every load path. After each response, the loading layout shows
 * either the content or the empty view, based on the adapter's item count.
 */
package com.dalratix.xjy.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.MessageDetailsActivity;
import com.dalratix.xjy.activity.base.BaseFragment;
import com.dalratix.xjy.bean.BusMessageHome;
import com.dalratix.xjy.bean.Message;
import com.dalratix.xjy.bean.PushMessageWrap;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.dalratix.xjy.widget.adapter.MessageAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.loading)
    public LoadingLayout mLoadingLayout;

    MessageAdapter messageAdapter;
    /**
     * Page number of the next or latest request, starting at 1.
     */
    private Integer current = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init() {
        super.init();
        mTopBar.setTitle("消息");
        messageAdapter = new MessageAdapter(mActivity);
        messageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Message message) {
                messageUpdate(message);
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(messageAdapter);

        initRefresh();

        // Nothing is requested while logged out, but pull-to-refresh or a PushMessageWrap still
        // calls loadMessage.
        if(PreferenceUtil.isLogin()) {
            loadMessage();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    /**
     * Sticky, so a PushMessageWrap posted before registration is also delivered when the fragment
     * registers. It runs on the main thread and reloads from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void pushMessage(PushMessageWrap wrap) {
        current = 1;
        loadMessage();
    }

    public void initRefresh() {
        //刷新控件初始化
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                loadMessage();
            }
        });

        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request is sent, e.g. from 2 to 3.
                current = current + 1;
                loadMessage();
            }
        });
    }


    public void loadMessage() {
        XJYHttp.messageList(mActivity, current, new XJYProgressCallBack<List<Message>>(mActivity) {
            @Override
            public void onSuccess(List<Message> messages) {

                // current is passed along with the list, so the adapter receives the page number
                // of this data.
                messageAdapter.setmDatas(messages, current);

                refreshLayout.finishRefresh();
                // A null or empty page ends paging: for example, page 4 returning no rows puts the
                // footer in its no-more-data state.
                if(messages != null && messages.size() != 0) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

                resetView();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) current--;
                // Both indicators are stopped as failed, because the failing request may have come
                // from either gesture.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                resetView();
            }
        });
    }

    public void messageUpdate(Message msg) {
        // The request sends a new Message that carries only the id and status 1, not the full row.
        Message message = new Message();
        message.setId(msg.getId());
        message.setStatus(1);

        XJYHttp.messageUpdate(mActivity, message, new XJYProgressCallBack<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                // Local state changes only after the server accepts the update. On error the row
                // keeps its status and no details screen opens.
                msg.setStatus(1);
                messageAdapter.notifyDataSetChanged();
                // Posted sticky, so subscribers that register later still receive it.
                EventBus.getDefault().postSticky(BusMessageHome.getInstance(""));

                Intent intent = new Intent(mActivity, MessageDetailsActivity.class);
                intent.putExtra("message", msg);
                mActivity.startActivity(intent);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    public void resetView(){
        // Called after both success and failure, so every response leaves either the content view
        // or the empty view showing.
        if(messageAdapter.getItemCount()> 0) {
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }
    }
}
