/*
 * Shows a paged list of job orders in a RecyclerView, one card per Order, each built from the
 * item_job_order layout. Callers feed pages through setmDatas, which replaces the data on page 1,
 * appends it on later pages, and then redraws the whole list. onBindViewHolder fills each card's
 * texts and uses the order's numeric status to pick the status colour, the action button's label
 * and visibility, and whether the review remark shows. A tap on the action button hands the bound
 * order to the listener set through setOnItemClickListener.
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
import com.dalratix.xjy.bean.Order;
import com.x.leo.apphelper.widget.LocalButton;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class JobOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any page arrives.
     */
    private List<Order> mDatas = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int position, String position1);
        void onBtnClick(Order item);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public JobOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Page 1 keeps the given list object itself, or a new empty list for null, so later pages are
     * appended into that same object. A null later page only triggers the redraw. Example: page 1
     * with 10 orders, then page 2 with 10, gives 20 rows.
     */
    public void setmDatas(List<Order> mDatas, Integer page) {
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
        // Passing the parent with attachToRoot false applies the item layout's parameters and
        // leaves attaching to RecyclerView.
        View itemView = inflater.inflate(R.layout.item_job_order, parent, false);
        Holder itemHolder = new Holder(itemView);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder itemHolder = (Holder) holder;
        final Order order = mDatas.get(position);
        Integer status = order.getStatus();
        /*职位*/
        itemHolder.titleTV.setText(StringUtils.trimToEmpty(order.getTitle()));
        /*报酬*/
        itemHolder.salaryTV.setText(StringUtils.trimToEmpty(order.getSalary()) + StringUtils.trimToEmpty(order.getUnitName()));
        /*城市*/
        itemHolder.cityTV.setText(StringUtils.trimToEmpty(order.getAreaName()));
        /*订单号*/
        itemHolder.orderIdTV.setText("订单号: " + StringUtils.trimToEmpty(order.getId()+""));
        /*状态*/
        itemHolder.statusTV.setText(StringUtils.trimToEmpty(order.getStatusName()));
        /*订单创建时间*/
        itemHolder.createTimeTV.setText("下单时间: "+order.getCreateTime());

        // 状态字体颜色
        if (status==10) {
            // Only status 10 gets grey text; every other status uses the theme colour.
            itemHolder.statusTV.setTextColor(context.getResources().getColor(R.color.theme_999999_gray));
        } else {
            itemHolder.statusTV.setTextColor(context.getResources().getColor(R.color.theme_color));
        }

        /*上岗按钮*/
        if (status == 2 || status == -4 || status == 4 || status == -6) {
            String btnText = "";
            switch (status) {
                case 2:
                    btnText = "到岗";
                    break;
                case -4:
                    btnText = "到岗重新提交";
                    break;
                case 4:
                    btnText = "完工";
                    break;
                case -6:
                    btnText = "完工重新提交";
                    break;
            }
            itemHolder.daoGBtn.setText(btnText);
            itemHolder.daoGBtn.setVisibility(View.VISIBLE);
            // The listener is set again on every bind, so it captures the order now at this
            // position. The null check ignores taps until a listener is set.
            itemHolder.daoGBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onBtnClick(order);
                    }
                }
            });
        } else {
            // Holders are reused, so the button must be hidden here or a card would keep the
            // button from an earlier order.
            itemHolder.daoGBtn.setVisibility(View.GONE);
        }

        /*审核说明*/
        if (status == -2 || status == -4 || status == -6) {
            itemHolder.verRemarkTV.setVisibility(View.VISIBLE);
            itemHolder.verRemarkTV.setText("审核说明:" + StringUtils.trimToEmpty(order.getVerRemark()));
        } else {
            itemHolder.verRemarkTV.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView titleTV, salaryTV;
        LinearLayout tagsLL;
        TextView statusTV, verRemarkTV;
        TextView cityTV, orderIdTV, createTimeTV;
        LinearLayout jobCellLL;
        LocalButton daoGBtn;

        public Holder(View v) {
            super(v);

            titleTV = v.findViewById(R.id.title_tv);
            salaryTV = v.findViewById(R.id.salary_tv);
            statusTV = v.findViewById(R.id.status_tv);
            cityTV = v.findViewById(R.id.city_tv);
            orderIdTV = v.findViewById(R.id.order_id_tv);
            createTimeTV = v.findViewById(R.id.create_time_tv);
            daoGBtn = v.findViewById(R.id.daog_btn);
            verRemarkTV = v.findViewById(R.id.verRemark_tv);
            jobCellLL = v.findViewById(R.id.job_cell_ll);
        }
    }

    public String formatStatusStr(Integer status) {
        String statusStr = "未知状态";
        return statusStr;
    }

}
