/*
 * Shows home-screen entries as a grid of cells and forwards a tap on any cell to one listener set
 * on the grid. Data goes in through updateWithData, then to the inner adapter, which inflates or
 * recycles a cell per item and fills in its image, name and optional tag. The adapter's click
 * callback goes to this view's listener field, so callers only deal with the outer listener. The
 * grid is measured at its full content height instead of scrolling on its own.
 */
package com.dalratix.xjy.module.home.view;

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
import com.dalratix.xjy.module.home.model.HomeItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeItemView extends GridView {

    private HomeItemAdapter homeItemAdapter;
    private HomeItemViewListener homeItemViewListener;

    public HomeItemView(Context context) {
        super(context);
    }

    /**
     * Only this (Context, AttributeSet) constructor creates and attaches the adapter, and
     * updateWithData relies on it. The adapter's listener reads homeItemViewListener at tap time,
     * so the outer listener can be set or replaced later without re-wiring the adapter.
     */
    public HomeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        homeItemAdapter = new HomeItemAdapter();
        homeItemAdapter.setHomeItemViewListener(new HomeItemViewListener() {
            @Override
            public void onItemClick(HomeItem homeItem) {
                if (homeItemViewListener != null) {
                    homeItemViewListener.onItemClick(homeItem);
                }
            }
        });
        this.setAdapter(homeItemAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The two top bits of a MeasureSpec hold the mode, so MAX_VALUE >> 2 is the largest size
        // it can carry. With AT_MOST the grid may take as much height as all its rows need, so
        // every row is laid out instead of the grid scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


    /**
     * cellResourceId picks the cell layout. It must contain imageIV and nameTV; tagIV is optional.
     */
    public void updateWithData(List<HomeItem> itemList, Integer cellResourceId) {
        // The list is kept, not copied. Later changes to it show only after the adapter is
        // notified again.
        homeItemAdapter.setItemList(itemList, cellResourceId);
    }


    public class HomeItemAdapter extends BaseAdapter {
        private List<HomeItem> itemList = new ArrayList<>();
        private HomeItemViewListener homeItemViewListener;
        private Integer cellResourceId = R.layout.item_home;

        public List<HomeItem> getItemList() {
            return itemList;
        }

        /**
         * A null list keeps the current items and triggers no refresh. cellResourceId is stored in
         * every case, but it is read only when a new cell is inflated, so recycled cells keep the
         * layout they were built with.
         */
        public void setItemList(List<HomeItem> itemList, Integer cellResourceId) {
            if (itemList != null) {
                this.itemList = itemList;
                this.notifyDataSetChanged();
            }
            this.cellResourceId = cellResourceId;
        }

        public HomeItemViewListener getHomeItemViewListener() {
            return homeItemViewListener;
        }

        public void setHomeItemViewListener(HomeItemViewListener homeItemViewListener) {
            this.homeItemViewListener = homeItemViewListener;
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int i) {
            return itemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids are not stable when the list changes.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Viewholder viewholder;
            // Views are inflated once and their child lookups are cached in a Viewholder on the
            // tag. Recycled views skip findViewById.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(cellResourceId, null);
                viewholder = new Viewholder();
                viewholder.imageIV = view.findViewById(R.id.imageIV);
                viewholder.nameTV = view.findViewById(R.id.nameTV);
                // Stays null when the chosen cell layout has no tagIV, which is why the tag code
                // below checks it first.
                viewholder.tagIV = view.findViewById(R.id.tagIV);
                view.setTag(viewholder);
            } else {
                viewholder = (Viewholder) view.getTag();
            }

            final HomeItem homeItem = itemList.get(i);
            // trimToEmpty turns a null name into "" and removes surrounding whitespace.
            viewholder.nameTV.setText(StringUtils.trimToEmpty(homeItem.getName()));
            viewholder.imageIV.setImageResource(homeItem.getImageId());
            if (viewholder.tagIV != null) {
                // Both branches are needed: a recycled cell that showed the tag for "txtx" must
                // hide it again when it is rebound to any other key.
                if ("txtx".equals(homeItem.getKey()) || "txzq".equals(homeItem.getKey())) {
                    viewholder.tagIV.setVisibility(View.VISIBLE);
                } else {
                    viewholder.tagIV.setVisibility(View.GONE);
                }
            }

            // A fresh listener is set on each bind, so a recycled cell reports the item at its
            // current position and not the one it first showed.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (homeItemViewListener != null) {
                        homeItemViewListener.onItemClick(homeItem);
                    }

                }
            });

            return view;
        }
    }

    /**
     * Caches a cell's child views between binds. Only tagIV may be null.
     */
    class Viewholder {
        ImageView imageIV;
        TextView nameTV;
        ImageView tagIV;
    }

    public interface HomeItemViewListener {
        void onItemClick(HomeItem homeItem);
    }

    public HomeItemViewListener getHomeItemViewListener() {
        return homeItemViewListener;
    }

    public void setHomeItemViewListener(HomeItemViewListener homeItemViewListener) {
        this.homeItemViewListener = homeItemViewListener;
    }
}
