/*
 * Shows a paged list of MJobOrder entries in a RecyclerView using the item_mjob_order layout.
 * setmDatas replaces the data on page 1 and appends it on later pages, then redraws everything.
 * Each card shows the title, the price with 元 appended, the order number, the status name and the
 * creation time. Statuses 1 and 4 turn the status text blue and show an upload button and a cancel
 * button, which pass the bound order to onBtnClick and onCancelClick. Status 4 can also show the
 * examine note, and every other status hides both buttons.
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
import com.dalratix.xjy.bean.MJobOrder;
import com.x.leo.apphelper.widget.LocalButton;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MJobOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so the list shows no rows until the first page is set.
     */
    private List<MJobOrder> mDatas = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int position, String position1);
        void onBtnClick(MJobOrder item);
        void onCancelClick(MJobOrder item);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MJobOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * On page 1 the caller's list object is kept as is, or a new empty list for null, and later
     * pages are added into that same object. A null later page only redraws. Example: 20 orders on
     * page 1 plus 5 on page 2 gives 25 rows.
     */
    public void setmDatas(List<MJobOrder> mDatas, Integer page) {
        if (page==1) {
            this.mDatas = mDatas==null? new ArrayList<>() : mDatas;
        } else if (mDatas != null) {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_mjob_order, parent, false);
        Holder itemHolder = new Holder(itemView);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder itemHolder = (Holder) holder;
        // The order is final so the click listeners below can capture it.
        final MJobOrder order = mDatas.get(position);
        Integer status = order.getStatus();
        /*职位*/
        itemHolder.titleTV.setText(StringUtils.trimToEmpty(order.getTitle()));
        /*售价*/
        itemHolder.priceTV.setText(StringUtils.trimToEmpty(order.getPrice()) + "元");
        /*订单号*/
        itemHolder.orderIdTV.setText("订单号: " + StringUtils.trimToEmpty(order.getId()+""));
        /*状态*/
        itemHolder.statusTV.setText(StringUtils.trimToEmpty(order.getStatusName()));
        /*订单创建时间*/
        itemHolder.createTimeTV.setText("下单时间: "+order.getCreateTime());
        /*审核备注*/
        if (status == 4 && StringUtils.isNotEmpty(order.getExamineText())) {
            itemHolder.examineTV.setVisibility(View.VISIBLE);
            itemHolder.examineTV.setText("审核备注: "+order.getExamineText());
        } else {
            itemHolder.examineTV.setVisibility(View.GONE);
            // Clearing the text as well as hiding it means a reused card drops the previous
            // order's note.
            itemHolder.examineTV.setText("");
        }
        /*状态字体颜色与操作按钮*/
        if (status==1 || status==4) {
            itemHolder.statusTV.setTextColor(context.getResources().getColor(R.color.theme_blue));

            // Status 4 prefixes 重新 and gives 重新上传凭证, while status 1 shows only 上传凭证.
            itemHolder.daoGBtn.setText((status==4? "重新" : "") + "上传凭证");
            itemHolder.daoGBtn.setVisibility(View.VISIBLE);
            // Both listeners are set again on every bind so they capture the current order. Taps
            // before a listener is set do nothing.
            itemHolder.daoGBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onBtnClick(order);
                    }
                }
            });
            itemHolder.cancelBtn.setVisibility(View.VISIBLE);
            itemHolder.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onCancelClick(order);
                    }
                }
            });

        } else {
            // Both buttons must be hidden here because a reused holder may still show them from a
            // status-1 or status-4 order bound earlier.
            itemHolder.statusTV.setTextColor(context.getResources().getColor(R.color.theme_FF333333));
            itemHolder.daoGBtn.setVisibility(View.GONE);
            itemHolder.cancelBtn.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView titleTV, priceTV;
        LinearLayout tagsLL;
        TextView statusTV, examineTV;
        TextView cityTV, orderIdTV, createTimeTV;
        LinearLayout jobCellLL;
        LocalButton daoGBtn, cancelBtn;

        public Holder(View v) {
            super(v);

            titleTV = v.findViewById(R.id.title_tv);
            priceTV = v.findViewById(R.id.price_tv);
            examineTV = v.findViewById(R.id.examine_tv);
            statusTV = v.findViewById(R.id.status_tv);
            cityTV = v.findViewById(R.id.city_tv);
            orderIdTV = v.findViewById(R.id.order_id_tv);
            createTimeTV = v.findViewById(R.id.create_time_tv);
            jobCellLL = v.findViewById(R.id.job_cell_ll);
            daoGBtn = v.findViewById(R.id.daog_btn);
            cancelBtn = v.findViewById(R.id.cancel_btn);
        }
    }

    public String formatStatusStr(Integer status) {
        String statusStr = "未知状态";
        return statusStr;
    }

}
