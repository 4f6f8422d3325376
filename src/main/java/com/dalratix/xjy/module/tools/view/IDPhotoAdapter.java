/*
 * RecyclerView adapter that lists IDPhotoItem sizes, one row per item, with one row marked as
 * selected. Each row shows the name, a "WxH px" text and the mm string. Its icon switches between
 * the selected and unselected mipmap by comparing the row position with currentIndex. Taps are
 * forwarded as positions to an optional listener. The adapter never changes the selection itself,
 * so the caller must call setCurrent to move the highlight.
 */
package com.dalratix.xjy.module.tools.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.module.tools.bean.IDPhotoItem;

import java.util.ArrayList;
import java.util.List;

public class IDPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<IDPhotoItem> mDatas = new ArrayList<>();
    /**
     * Starts at 0, so the first row appears selected before any setCurrent call.
     */
    private Integer currentIndex = 0;

    private IDPhotoAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(IDPhotoAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public IDPhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces: passing the same three-item list twice gives six rows. All
     * rows are then redrawn.
     */
    public void setmDatas(List<IDPhotoItem> list) {
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Must not be null, because onBindViewHolder unboxes it to compare with position. A full
     * refresh redraws both the old and the new selected row.
     */
    public void setCurrent(Integer index) {
        this.currentIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_id_photo, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // For an item with wpx 295 and hpx 413, the size text below reads "295x413 px".
        IDPhotoItem data = mDatas.get(position);

        // Integer compared with int unboxes, so this is a numeric comparison, not a reference
        // check.
        if (currentIndex == position) {
            ((Holder) holder).titleIV.setImageResource(R.mipmap.tools_people_sel);
        } else {
            ((Holder) holder).titleIV.setImageResource(R.mipmap.tools_people);
        }


        ((Holder) holder).itemNameTV.setText(data.getName());
        ((Holder) holder).pxTV.setText(data.getWpx() + "x" + data.getHpx() + " px");
        ((Holder) holder).mmTV.setText(data.getMm());

        ((Holder) holder).idPhotoLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound. Clicks are ignored until a
                // listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the row's five child views so that binding does not repeat findViewById.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView titleIV;
        LinearLayout idPhotoLL;
        TextView itemNameTV;
        TextView pxTV;
        TextView mmTV;


        public Holder(View itemView) {
            super(itemView);

            titleIV = itemView.findViewById(R.id.title_iv);
            idPhotoLL = itemView.findViewById(R.id.id_photo_ll);
            itemNameTV = itemView.findViewById(R.id.item_name_tv);
            pxTV = itemView.findViewById(R.id.px_tv);
            mmTV = itemView.findViewById(R.id.mm_tv);

        }
    }

    public String formatStatusStr(Integer status) {
        return "未知状态";
    }

}
