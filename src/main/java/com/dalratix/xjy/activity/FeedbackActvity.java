/*
 * Lists the user's feedback entries in a swipeable RecyclerView and lets the user add or delete
 * entries. On every resume and on pull-to-refresh, loadFeedback requests page current from the
 * server and replaces the adapter's whole list. resetView then switches the loading layout between
 * the content and empty states. Swiping a row left reveals a red delete action; clicking it calls
 * remove, which deletes the entry on the server and reloads page 1. The top bar's right button
 * opens FeedbackSubmitActivity, and coming back from it reloads the list through onResume.
 */
package com.dalratix.xjy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.Feedback;
import com.dalratix.xjy.bean.Message;
import com.dalratix.xjy.bean.UserInfo;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.Utils;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FeedbackActvity extends BaseActivity{

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.loading)
    public LoadingLayout mLoadingLayout;

    MyFeedbackAdapter myFeedbackAdapter;
    /**
     * Page number sent with each list request; this class only ever sets it to 1, on resume and
     * after a delete.
     */
    private Integer current = 1;

    interface OnItemClickListener {
        public void onItemClick(UserInfo userInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void init() {
        mTopBar.setTitle("投诉与建议");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // generateViewId gives the button a fresh id so it cannot clash with ids from the layout.
        mTopBar.addRightTextButton("添加", QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(FeedbackActvity.this, FeedbackSubmitActivity.class);
                startActivity(it);
            }
        });

        myFeedbackAdapter = new FeedbackActvity.MyFeedbackAdapter(this);

        myFeedbackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(UserInfo userInfo) {
                XJYHttp.userInfoById(FeedbackActvity.this, userInfo.getId(), new XJYProgressCallBack<UserInfo>(FeedbackActvity.this) {
                    @Override
                    public void onSuccess(UserInfo response) {
                        Utils.callPhone(FeedbackActvity.this, response.getUsername());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });

            }
        });


        recyclerView.setAdapter(myFeedbackAdapter);

        // With canScrollVertically returning false, the RecyclerView does not scroll its rows
        // vertically by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        initRefresh();

        QMUIRVItemSwipeAction swipeAction = new QMUIRVItemSwipeAction(true, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public void onClickAction(QMUIRVItemSwipeAction action, RecyclerView.ViewHolder selected, QMUISwipeAction swipeAction) {
                super.onClickAction(action, selected, swipeAction);
                // The row's adapter position indexes mDatas to find the entry's server id; the row
                // is not removed locally, and the list is refetched once the server confirms.
                Feedback feedback = myFeedbackAdapter.getItem(selected.getAdapterPosition());
                remove(feedback.getId());
            }

            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return QMUIRVItemSwipeAction.SWIPE_LEFT;
            }

            // Left empty because deletion happens only when the revealed action is clicked, not on
            // the swipe itself.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });

        swipeAction.attachToRecyclerView(recyclerView);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 here refetches the list every time the activity comes to the
        // foreground, including the first show and the return from the submit screen.
        current = 1;
        loadFeedback();
    }

    public void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Pull-to-refresh reloads with whatever current holds, which in this class is always 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFeedback();
            }
        });
    }

    /**
     * On success the fetched list replaces the adapter data and the refresh indicator ends; on
     * error, finishRefresh(false) marks the refresh as failed and the old rows stay. In both cases
     * resetView runs last, so it sees the adapter's updated count.
     */
    public void loadFeedback() {
        XJYHttp.feedbackList(this, current, new XJYProgressCallBack<List<Feedback>>(this) {
            @Override
            public void onSuccess(List<Feedback> response) {
                myFeedbackAdapter.setmDatas(response);
                refreshLayout.finishRefresh();
                resetView();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                refreshLayout.finishRefresh(false);
                resetView();
            }
        });
    }

    public void remove(String id) {
        XJYHttp.feedbackRemove(this, id, new XJYProgressCallBack<Object>(this) {
            @Override
            public void onSuccess(Object response) {
                // Reloading page 1 from the server, instead of dropping the row locally, keeps the
                // shown list equal to what the server holds.
                current = 1;
                loadFeedback();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    public void messageUpdate(Message message) {
        Message msg = new Message();
        msg.setId(message.getId());
        msg.setStatus(1);
    }

    /**
     * Shows the content view when the adapter has at least one row and the empty view otherwise;
     * for example, a server reply with an empty or null list shows the empty state.
     */
    public void resetView() {
        if (myFeedbackAdapter.getItemCount() > 0) {
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * Adapter holding the current page of Feedback entries; every row is a swipe view holder that
     * carries the shared delete action.
     */
    class MyFeedbackAdapter extends RecyclerView.Adapter<QMUISwipeViewHolder> {
        /**
         * item中的控件点击事件
         */
        private OnItemClickListener onItemClickListener;

        private List<Feedback> mDatas = new ArrayList<>();
        private Context context;

        /**
         * Built once in the constructor and added to each new holder, so all rows share one action
         * object.
         */
        private final QMUISwipeAction mDeleteAction;


        public MyFeedbackAdapter(Context context) {
            this.context = context;
            mDeleteAction = new QMUISwipeAction.ActionBuilder()
                    .textSize(QMUIDisplayHelper.sp2px(context, 14))
                    .textColor(Color.WHITE)
                    .paddingStartEnd(QMUIDisplayHelper.dp2px(context, 14))
                    .text("删除")
                    .backgroundColor(Color.RED)
                    .build();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this.onItemClickListener = onItemClickListener;
        }

        public void remove(int position){
            mDatas.remove(position);
            notifyItemRemoved(position);
        }

        public Feedback getItem(int index) {
            return mDatas.get(index);
        }

        public void setmDatas(List<Feedback> mDatas) {
            // The parameter shadows the field, so this check replaces a null argument before it is
            // stored, and getItemCount never sees null.
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            // The given list is kept by reference rather than copied, and the whole list is
            // redrawn.
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }

        @Override
        public QMUISwipeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Passing the parent with false gives the row the parent's layout parameters without
            // attaching it; RecyclerView attaches it later.
            View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback, viewGroup, false);
            Holder holder = new Holder(convertView);
            holder.addSwipeAction(mDeleteAction);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(QMUISwipeViewHolder holder, int position) {
            Holder baseViewHolder = (Holder) holder;

            Feedback feedback = mDatas.get(position);

            // defaultString shows "无" only when the title is null; an empty title stays empty.
            baseViewHolder.titleTV.setText("标题: " +  StringUtils.defaultString(feedback.getTitle(),"无"));
            baseViewHolder.createTimeTV.setText("提交时间: " + StringUtils.trimToEmpty(feedback.getCreateTime()));
            baseViewHolder.contentTV.setText(StringUtils.trimToEmpty(feedback.getContent()));

            // Any non-null status other than 0 counts as handled; for example, status 2 shows
            // "已处理", while null or 0 shows "未处理".
            if(feedback.getStatus() != null && feedback.getStatus() != 0){
                baseViewHolder.statusTV.setText("已处理");
            }else{
                baseViewHolder.statusTV.setText("未处理");
            }

            // Type 1 or null shows a complaint; any other value, for example 2, shows a
            // suggestion.
            if(feedback.getType() != null && feedback.getType() != 1){
                baseViewHolder.typeTV.setText("类型: 建议");
            }else{
                baseViewHolder.typeTV.setText("类型: 投诉");
            }


        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Looks up the row's text views once, when the holder is created, so binding only has to
         * set text.
         */
        class Holder extends QMUISwipeViewHolder {
            TextView titleTV;
            TextView statusTV;
            TextView typeTV;
            TextView createTimeTV;
            TextView contentTV;

            public Holder(View itemView) {
                super(itemView);
                titleTV = itemView.findViewById(R.id.title_tv);
                statusTV = itemView.findViewById(R.id.status_tv);
                typeTV = itemView.findViewById(R.id.type_tv);
                createTimeTV = itemView.findViewById(R.id.create_time_tv);
                contentTV = itemView.findViewById(R.id.content_tv);

            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }
}
