/*
 * Displays withdrawal records as rows of status text, amount in yuan and creation time, reusing
 * the wallet flow row layout. setmDatas replaces the list for page 1 and appends later pages, then
 * redraws all rows. The rows have no tap handling.
 */
package com.dalratix.xjy.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.bean.WalletWithdrawalResModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WalletExpenditureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private Context context;
    private List<WalletWithdrawalResModel> mDatas;

    public WalletExpenditureAdapter(Context context){
        mDatas = new ArrayList<>();
        this.context = context;
    }

    /**
     * pageNo is unboxed, so it must not be null. A page 1 list is kept by reference and later
     * pages are added into it; null clears the adapter on page 1 and is skipped otherwise.
     */
    public void setmDatas(List<WalletWithdrawalResModel> mDatas, Integer pageNo) {
        if(pageNo == 1){
            this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
        }else if (mDatas != null) {
            this.mDatas.addAll(mDatas);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_walletflow, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        final WalletWithdrawalResModel withdrawal = mDatas.get(position);
        // The status label text fills the name slot of the shared row layout.
        viewHolder.nameTV.setText(StringUtils.trimToEmpty(withdrawal.getStatus_dictText()));
        // The amount is trimmed and given the 元 suffix, so " 25.00" shows as "25.00元" and a null
        // amount as just "元".
        viewHolder.amountTV.setText(StringUtils.trimToEmpty(withdrawal.getAmount()) + "元");
        viewHolder.createTimeTV.setText(StringUtils.trimToEmpty(withdrawal.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView nameTV;
        TextView amountTV;
        TextView createTimeTV;

        public Holder(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.name_tv);
            amountTV = itemView.findViewById(R.id.amount_tv);
            createTimeTV = itemView.findViewById(R.id.create_time_tv);
        }
    }

    interface OnItemClickListener {
        void onItemClick(int position, String value);
    }
}
