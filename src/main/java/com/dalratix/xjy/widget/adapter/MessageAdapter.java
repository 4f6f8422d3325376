/*
 * Feeds Message rows into a RecyclerView page by page. setmDatas replaces the list for page 1 and
 * appends for later pages, then redraws everything. onBindViewHolder fills each row's title, time,
 * plain-text body and unread badge. A tap on a row hands its Message to the listener set through
 * setOnItemClickListener, if one is set.
 */
package com.dalratix.xjy.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.bean.Message;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private Context context;
    private List<Message> mDatas;
    private OnItemClickListener onItemClickListener;

    public MessageAdapter(Context context){
        mDatas = new ArrayList<>();
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * pageNo must not be null, because comparing it with 1 unboxes it. For page 1 the given list
     * itself is kept, not a copy, so later pages are added into that same list object. A null page
     * 1 empties the adapter, and a null later page adds nothing.
     */
    public void setmDatas(List<Message> mDatas, Integer pageNo) {
        if(pageNo == 1){
            this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
        }else if (mDatas != null) {
            this.mDatas.addAll(mDatas);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        final Message message = mDatas.get(position);
        viewHolder.titleTV.setText(StringUtils.trimToEmpty(message.getType_dictText()));
        viewHolder.createTimeTV.setText(StringUtils.trimToEmpty(message.getCreateTime()));
        // Removes each span between angle brackets, shortest match first, so "<p>Hi</p>" is shown
        // as "Hi".
        viewHolder.messageTV.setText(StringUtils.trimToEmpty(message.getContent()).replaceAll("\\<.*?>",""));
        // Status 1 hides the badge and any other status shows it; both branches are needed because
        // holders are reused across rows.
        if(message.getStatus() == 1){
            viewHolder.badgeIV.setVisibility(View.GONE);
        }else {
            viewHolder.badgeIV.setVisibility(View.VISIBLE);
        }

        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still receives taps.
        viewHolder.messageLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(message);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView titleTV;
        TextView createTimeTV;
        TextView messageTV;
        TextView cityTV;
        QMUIRadiusImageView badgeIV;
        LinearLayout messageLL;

        public Holder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.title_tv);
            createTimeTV = itemView.findViewById(R.id.create_time_tv);
            messageTV = itemView.findViewById(R.id.message_tv);
            badgeIV = itemView.findViewById(R.id.baldge_iv);
            messageLL = itemView.findViewById(R.id.message_ll);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Message message);
    }
}
