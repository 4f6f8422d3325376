/*
 * Lists the part-time jobs the user has posted, one page at a time. loadJobList requests the page
 * held in current through XJYHttp.jobList and passes the result to PartJobAdapter, which replaces
 * its rows for page 1 and appends them for later pages. Pull-to-refresh, onResume and a successful
 * delete reset current to 1, load-more increments it, and a failed load gives the page back. Row
 * buttons reach the activity through PartJobListener, which either opens SysPartJobEditAvtivity
 * with the job id or deletes the job and reloads. After each response, resetView switches the
 * loading layout between content and empty.
 */
package com.dalratix.xjy.sys.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.Job;
import com.dalratix.xjy.enuma.EnumSex;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.x.leo.apphelper.widget.LocalButton;
import com.zhouyou.http.exception.ApiException;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SysPartJobAvtivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PartJobAdapter partJobAdapter;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.loading)
    public LoadingLayout mLoadingLayout;

    /**
     * Page number sent with the next request, starting at 1. Every path that reloads from the top
     * sets it back to 1 before calling loadJobList.
     */
    private Integer current = 1;


    @Override
    protected void init() {
        mTopBar.setTitle("我发布的兼职");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        partJobAdapter = new PartJobAdapter(this);
        recyclerView.setAdapter(partJobAdapter);
        // The subclass only forces canScrollVertically to true; otherwise this is a plain vertical
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        initRefresh();

        // Page 1 replaces the adapter's rows, so this load and the one in onResume leave a single
        // copy of the list.
        loadJobList();

        partJobAdapter.setPartJobListener(new PartJobListener() {
            @Override
            public void editItem(Job item) {
                // The id travels as a string extra under the key "jobId", so a receiver has to
                // read it with getStringExtra.
                Intent intent = new Intent(SysPartJobAvtivity.this, SysPartJobEditAvtivity.class);
                intent.putExtra("jobId", ""+item.getId());
                startActivity(intent);
            }

            @Override
            public void deleteItem(Job item) {
                // Once the server confirms the delete, the list goes back to page 1, which drops
                // any later pages loaded before.
                XJYHttp.jobDelete(SysPartJobAvtivity.this, item.getId(), new XJYProgressCallBack<Object>(SysPartJobAvtivity.this) {
                    @Override
                    public void onSuccess(Object o) {
                        current = 1;
                        loadJobList();
                    }
                });
            }
        });

    }

    public void initRefresh(){
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                loadJobList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, load-more sets current to 3. If that request
                // fails, onError puts it back to 2.
                current = current + 1;
                loadJobList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen, for instance from the edit screen, reloads from page 1 so
        // changes appear.
        current = 1;
        loadJobList();
    }

    public void loadJobList() {
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        // Captured now because a refresh or load-more can change current before this response
        // arrives.
        final Integer page = current;
        XJYHttp.jobList(this, params, new XJYProgressCallBack<List<Job>>(this) {
            @Override
            public void onSuccess(List<Job> list) {
                // The page this request asked for decides between replacing and appending.
                partJobAdapter.setmDatas(list, page);

                // finishRefresh also runs for a load-more response. A null or empty page ends
                // load-more with the no-more-data state; any rows return the footer to normal.
                refreshLayout.finishRefresh();
                if (list == null ||list.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    refreshLayout.finishLoadMore();
                }
                resetView();

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) current--;
                // Both indicators are closed as failed, whichever gesture started the request.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                resetView();
            }
        });
    }

    /**
     * Decides by the adapter's total rows, not by the last page. Example: 10 rows followed by an
     * empty page 2 still gives a count of 10, so content stays shown.
     */
    public void resetView() {
        if (partJobAdapter.getItemCount() > 0) {
            mLoadingLayout.showContent();
        }else{
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.sys_activity_partjob;
    }

    /**
     * Row actions that the adapter forwards to the activity; init sets the listener.
     */
    public interface PartJobListener{
        void editItem(Job item);
        void deleteItem(Job item);
    }

    public class PartJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts empty so that getItemCount works before the first response.
         */
        private List<Job> mDatas = new ArrayList<>();
        private Context context;

        private PartJobListener partJobListener;

        public PartJobAdapter(Context context) {
            this.context = context;
        }

        public void setPartJobListener(PartJobListener partJobListener) {
            this.partJobListener = partJobListener;
        }

        /**
         * Page 1 replaces the rows, and a null page 1 becomes an empty list. Later pages are
         * appended, and a null later page is ignored. The page-1 list is kept by reference, so
         * later appends go into the list the caller passed.
         */
        public void setmDatas(List<Job> mDatas,Integer current) {
            if (current == 1) {
                this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
            }else if (mDatas != null) {
                this.mDatas.addAll(mDatas);
            }
            this.notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partjob_item, parent, false);
            return new PartJobAdapter.Holder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PartJobAdapter.Holder holder = (PartJobAdapter.Holder) viewHolder;
            // item is final so the click listeners below capture this row's job.
            final Job item = mDatas.get(position);
            holder.titleTV.setText(StringUtils.trimToEmpty(item.getTitle()));
            // Example: salary "100" with unit name "hour" shows "100-hour". A missing value leaves
            // its side empty, as in "-hour".
            holder.priceTV.setText(StringUtils.trimToEmpty(item.getSalary())+"-"+StringUtils.trimToEmpty(item.getUnitName()));
            // Status 0 shows 下架 (taken down); any other value shows 上架 (listed).
            holder.statusTV.setText(item.getStatus() == 0 ? "下架" : "上架");
            // The two category names are joined with no separator.
            holder.categoryTV.setText(StringUtils.trimToEmpty(item.getCategoryId1Name()) + StringUtils.trimToEmpty(item.getCategoryId2Name()));
            holder.tagsTV.setText(StringUtils.trimToEmpty(item.getTags()));
            holder.sexTV.setText(EnumSex.formatStr2(item.getSex()));
            holder.addressTV.setText(StringUtils.trimToEmpty(item.getAddress()));


            // Listeners are set again on every bind, so a recycled holder acts on the job it
            // currently shows. A null listener makes the buttons do nothing.
            holder.delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partJobListener != null) {
                        partJobListener.deleteItem(item);
                    }
                }
            });

            holder.editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partJobListener != null) {
                        partJobListener.editItem(item);
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Each row's views are looked up once, when the holder is created, rather than on every
         * bind.
         */
        class Holder extends RecyclerView.ViewHolder{
            TextView titleTV, statusTV, categoryTV, tagsTV, sexTV, priceTV, addressTV;
            LocalButton editBtn, delBtn;

            public Holder(View itemView) {
                super(itemView);
                titleTV = itemView.findViewById(R.id.title_tv);
                statusTV = itemView.findViewById(R.id.status_tv);
                categoryTV = itemView.findViewById(R.id.category_tv);
                tagsTV = itemView.findViewById(R.id.tags_tv);
                sexTV = itemView.findViewById(R.id.sex_tv);
                priceTV = itemView.findViewById(R.id.price_tv);
                addressTV = itemView.findViewById(R.id.address_tv);
                editBtn = itemView.findViewById(R.id.edit_btn);
                delBtn = itemView.findViewById(R.id.del_btn);
            }
        }
    }
}
