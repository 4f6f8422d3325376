/*
 * Shows TopicBean cards in a RecyclerView with an image, name, description and view count.
 * setmDatas loads pages of topics: page 1 replaces the list and later pages are appended, followed
 * by a full redraw. Tapping a card passes its adapter position and topic to the listener, when one
 * is set.
 */
package com.dalratix.xjy.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalratix.xjy.R;
import com.dalratix.xjy.bean.home.TopicBean;
import com.dalratix.xjy.config.CommonConstant;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private Context context;
    private List<TopicBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public RecommendAdapter(Context context){
        mDatas = new ArrayList<>();
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * pageNo must be non-null because it is unboxed for the comparison. The page 1 list is held by
     * reference, so later pages are appended into the caller's list. Null for page 1 clears the
     * adapter, and null for a later page is ignored.
     */
    public void setmDatas(List<TopicBean> mDatas, Integer pageNo) {
        if(pageNo == 1){
            this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
        }else if (mDatas != null) {
            this.mDatas.addAll(mDatas);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder viewHolder = (Holder) holder;
        final TopicBean topic = mDatas.get(position);

        // The image path is appended to the KFileURL prefix. The placeholder shows until Glide
        // finishes, and DiskCacheStrategy.ALL caches both the fetched and the transformed image on
        // disk.
        Glide.with(context)
                .load(CommonConstant.KFileURL + topic.getImage())
                .centerCrop()
                .placeholder(R.drawable.common_user_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.itemIV);

        viewHolder.nameTV.setText(StringUtils.trimToEmpty(topic.getName()));
        viewHolder.descrTV.setText(StringUtils.trimToEmpty(topic.getDescr()));
        // A null count shows as "0"; otherwise the number is turned into text, so 12 becomes "12".
        viewHolder.viewNumTV.setText(topic.getViewNum() != null ? ""+topic.getViewNum() : "0");
        viewHolder.jobCellLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    // position is the value passed when this row was bound, not one looked up at
                    // tap time; the full redraw in setmDatas rebinds every row.
                    onItemClickListener.onItemClick(position, topic);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView itemIV;
        TextView nameTV;
        TextView descrTV;
        LinearLayout jobCellLL;
        TextView viewNumTV;

        public Holder(View itemView) {
            super(itemView);
            itemIV = itemView.findViewById(R.id.item_iv);
            nameTV = itemView.findViewById(R.id.name_tv);
            descrTV = itemView.findViewById(R.id.descr_tv);
            jobCellLL = itemView.findViewById(R.id.job_cell_ll);
            viewNumTV = itemView.findViewById(R.id.view_num_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TopicBean topic);
    }
}
