/*
 * Fixed 30-tile grid for picking a style. Tile 0 is a "custom" add-image tile, and tiles 1 to 29
 * show a style image that Glide loads from a URL built from the position. Taps pass the position
 * through the adapter's listener, which the constructor wires to this view's listener. The
 * one-argument constructor delegates to the two-argument one, so the adapter is always created.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalratix.xjy.R;

public class StylizationGridView extends GridView {

    private StylizationAdapter stylizationAdapter;
    private StylizationListener stylizationListener;

    public StylizationGridView(Context context) {
        // Delegates so the adapter and its forwarding listener are set up on every construction
        // path.
        this(context, null);
    }

    public StylizationGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stylizationAdapter = new StylizationAdapter();
        stylizationAdapter.setStylizationListener(new StylizationListener() {
            @Override
            public void onItemClick(Integer index) {
                if (stylizationListener != null) {
                    stylizationListener.onItemClick(index);
                }
            }
        });
        setAdapter(stylizationAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same unbounded AT_MOST height as PriceItemView, so every row is measured and shown at
        // full height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public StylizationListener getStylizationListener() {
        return stylizationListener;
    }

    public void setStylizationListener(StylizationListener stylizationListener) {
        this.stylizationListener = stylizationListener;
    }

    class Viewholder{
        ImageView imageIV;
        TextView nameTV;
    }

    public class StylizationAdapter extends BaseAdapter {

        /**
         * Set by the outer constructor to a forwarder that passes the position to the grid's
         * listener.
         */
        private StylizationListener stylizationListener;
        private String checkId = "";
        private Integer cellResourceId = R.layout.item_home;

        public StylizationListener getStylizationListener() {
            return stylizationListener;
        }

        public void setStylizationListener(StylizationListener stylizationListener) {
            this.stylizationListener = stylizationListener;
        }

        @Override
        public int getCount() {
            // Fixed count: position 0 is the custom tile and 1 to 29 are styles.
            return 30;
        }

        @Override
        public Object getItem(int position) {
            // Items carry no data; getView builds each tile from its position alone.
            return "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Viewholder viewholder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_stylization, null);
                viewholder = new Viewholder();
                viewholder.imageIV = convertView.findViewById(R.id.imageIV);
                viewholder.nameTV = convertView.findViewById(R.id.nameTV);
                convertView.setTag(viewholder);
            } else {
                viewholder = (Viewholder) convertView.getTag();
            }

            // Position 0 gets a local add-image icon and no network request.
            if (position == 0){
                viewholder.imageIV.setImageResource(R.mipmap.common_add_image);
                viewholder.nameTV.setText("自定义");
            }else {
                // Position 4 loads style_id_4.png, labeled "风格" plus 4. DiskCacheStrategy.ALL
                // caches both the source and the cropped image.
                String imageURL = "http://www.stylehub.example/api/sys/common/static/stylize/style_id_" + position + ".png";
                viewholder.nameTV.setText("风格" + position);
                Glide.with(getContext())
                        .load(imageURL)
                        .centerCrop()
                        .placeholder(R.mipmap.common_hold_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewholder.imageIV);
            }

            // The final position is captured, so the index reported equals the grid position of
            // the bound tile.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stylizationListener != null) {
                        stylizationListener.onItemClick(position);
                    }
                }
            });
            return convertView;
        }
    }

    public interface StylizationListener{
        void onItemClick(Integer index);
    }
}
