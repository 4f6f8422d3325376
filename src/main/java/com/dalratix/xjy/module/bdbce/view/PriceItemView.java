/*
 * Grid of price items in which only the item whose id equals checkId shows its check image. The
 * two-argument constructor, used when inflating from layout, builds the adapter and forwards its
 * clicks to this view's listener. updateWithData hands over the list, preselects the first item
 * and redraws. Tapping a cell moves checkId to that item, redraws so the check follows it, then
 * reports the item.
 */
package com.dalratix.xjy.module.bdbce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.module.bdbce.bean.PriceItemsResModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PriceItemView extends GridView {

    private PriceItemAdapter priceItemAdapter;
    private PriceItemViewListener priceItemViewListener;

    public PriceItemView(Context context) {
        super(context);
    }

    public PriceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        priceItemAdapter = new PriceItemAdapter();
        priceItemAdapter.setPriceItemViewListener(new PriceItemViewListener() {
            @Override
            public void onItemClick(PriceItemsResModel data) {
                if (priceItemViewListener != null) {
                    priceItemViewListener.onItemClick(data);
                }
            }
        });
        setAdapter(priceItemAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height of Integer.MAX_VALUE >> 2 lets the grid measure every row at full
        // content height. The value fits MeasureSpec's 30-bit size field, whose top two bits hold
        // the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void updateWithData(List<PriceItemsResModel> itemList ,Integer cellResourceId) {
        // Relies on the adapter that only the two-argument constructor creates.
        priceItemAdapter.setItemList(itemList, cellResourceId);
    }

    public PriceItemViewListener getPriceItemViewListener() {
        return priceItemViewListener;
    }

    public void setPriceItemViewListener(PriceItemViewListener priceItemViewListener) {
        this.priceItemViewListener = priceItemViewListener;
    }

    class Viewholder{
        ImageView imageIV;
        TextView nameTV;
    }

    public class PriceItemAdapter extends BaseAdapter {

        /**
         * Starts empty, so getCount is 0 until data arrives.
         */
        private List<PriceItemsResModel> itemList = new ArrayList<>();
        private PriceItemViewListener priceItemViewListener;
        private String checkId = "";
        private Integer cellResourceId = R.layout.item_home;

        public List<PriceItemsResModel> getItemList() {
            return itemList;
        }

        public void setItemList(List<PriceItemsResModel> itemList, Integer cellResourceId) {
            // A null or empty list is ignored, keeping the previous list and selection;
            // cellResourceId is still replaced. The caller's list instance is kept as is, not
            // copied.
            if (itemList != null && itemList.size() > 0) {
                this.itemList = itemList;
                checkId = itemList.get(0).getId();
                notifyDataSetChanged();
            }
            this.cellResourceId = cellResourceId;
        }

        public PriceItemViewListener getPriceItemViewListener() {
            return priceItemViewListener;
        }

        public void setPriceItemViewListener(PriceItemViewListener priceItemViewListener) {
            this.priceItemViewListener = priceItemViewListener;
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Viewholder viewholder;
            if (convertView == null) {
                // Inflates with the current cellResourceId, and a recycled cell keeps the layout
                // it was first inflated with. So a new cellResourceId only affects cells inflated
                // later.
                convertView = LayoutInflater.from(getContext()).inflate(cellResourceId, null);
                viewholder = new Viewholder();

                viewholder.imageIV = convertView.findViewById(R.id.imageIV);
                viewholder.nameTV = convertView.findViewById(R.id.nameTV);

                convertView.setTag(viewholder);
            } else {
                viewholder = (Viewholder) convertView.getTag();
            }

            final PriceItemsResModel priceItemsResModel = itemList.get(position);

            viewholder.nameTV.setText(StringUtils.trimToEmpty(priceItemsResModel.getTitle()));
            // A cell is checked by id match; with items a and b and checkId "a", only a's image is
            // VISIBLE and b's is GONE.
            if (checkId.equals(priceItemsResModel.getId())) {
                viewholder.imageIV.setVisibility(View.VISIBLE);
            }else {
                viewholder.imageIV.setVisibility(View.GONE);
            }


            // A new listener is set on every bind, so a recycled cell reports the item it
            // currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no adapter listener, a tap changes nothing, not even the check.
                    // Otherwise tapping b moves checkId from "a" to "b", and the redraw hides a's
                    // check and shows b's.
                    if (priceItemViewListener != null) {
                        checkId = priceItemsResModel.getId();
                        notifyDataSetChanged();
                        priceItemViewListener.onItemClick(priceItemsResModel);
                    }
                }
            });
            return convertView;
        }
    }

    public interface PriceItemViewListener{
        void onItemClick(PriceItemsResModel data);
    }
}
