/*
 * Lists UserInfo entries by username in a RecyclerView, and each call to setmDatas replaces the
 * whole list and redraws all rows. Only the phone icon in a row reacts to taps, passing that row's
 * UserInfo to the listener if one is set.
 */
package com.dalratix.xjy.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyInviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private Context context;
    private List<UserInfo> mDatas;
    private OnItemClickListener onItemClickListener;

    public MyInviteAdapter(Context context){
        mDatas = new ArrayList<>();
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The given list is kept as is rather than copied, and null becomes an empty list, so
     * getItemCount returns 0 instead of failing.
     */
    public void setmDatas(List<UserInfo> mDatas) {
        this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myinvite, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        final UserInfo user = mDatas.get(position);
        // trimToEmpty turns a null username into an empty string and strips surrounding
        // whitespace.
        viewHolder.accountTV.setText(StringUtils.trimToEmpty(user.getUsername()));
        // The handler captures this row's user, so a reused holder gets a new handler on each bind
        // and reports the user it now shows.
        viewHolder.userPhoneIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(user);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView accountTV;
        ImageView userPhoneIV;

        public Holder(View itemView) {
            super(itemView);
            accountTV = itemView.findViewById(R.id.account_tv);
            userPhoneIV = itemView.findViewById(R.id.user_phone_iv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(UserInfo user);
    }
}
