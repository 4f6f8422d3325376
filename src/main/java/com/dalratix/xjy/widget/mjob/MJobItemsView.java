/*
 * Shows a job's steps as a vertical list that never scrolls itself. Each row is a numbered step
 * text followed by a wrap of thumbnails. setData parses one delimited string into MJobItems and
 * hands them to the inner adapter. On every bind the adapter rebuilds that row's image views and
 * loads each one with Glide from BuildConfig.API_IMAGE_URL plus the stored name. Tapping a
 * thumbnail opens PictureSelector's preview over all images of that step, starting at the tapped
 * one.
 */
package com.dalratix.xjy.widget.mjob;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalratix.BuildConfig;
import com.dalratix.xjy.R;
import com.dalratix.xjy.bean.MJobItems;
import com.dalratix.xjy.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MJobItemsView extends LinearLayout {
    private RecyclerView recyclerView;
    private MJobItemsAdapter mJobItemsAdapter;

    public MJobItemsView(Context context) {
        super(context);
    }

    public MJobItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation and adapter setup happen here; this two-argument form is the one Android calls
        // when the view is declared in an XML layout.
        initView(context);
    }

    public MJobItemsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MJobItemsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.mjob_details_items,this,true);
        recyclerView = findViewById(R.id.recyclerView);
        mJobItemsAdapter = new MJobItemsAdapter();
        recyclerView.setAdapter(mJobItemsAdapter);
        // Vertical scrolling is switched off on the list itself, so vertical drags are left to any
        // scrolling parent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * An entry has the form text###img$$$img, and entries are separated by ^^^^. The parsed list
     * replaces the adapter's rows; a null or empty string returns early and leaves the earlier
     * rows on screen.
     */
    public void setData(String str){
        if(StringUtils.isEmpty(str)){
            return;
        }
        // StringUtils.split treats each character of the separator string as a separator, merges
        // runs of them and drops empty pieces, so a lone ^ in step text also splits. For example,
        // "Open app###a.png$$$b.png^^^^Tap start" yields two entries.
        String[] itemEle = StringUtils.split(str,"^^^^");
        if(itemEle == null||itemEle.length == 0){
            return;
        }
        List<MJobItems> list = new ArrayList<>();
        for (int i = 0;i<itemEle.length;i++){
            String e = itemEle[i];
            if(StringUtils.isEmpty(e)){
                continue;
            }
            // "Open app###a.png$$$b.png" gives ["Open app", "a.png$$$b.png"], and splitting the
            // second part on $ gives ["a.png", "b.png"]. An entry such as "###" splits to an empty
            // array and is skipped.
            String[] ele = StringUtils.split(e,"###");
            if(ele == null || ele.length < 1){
                continue;
            }

            MJobItems jobItems = new MJobItems();
            jobItems.setStepText(ele[0]);

            if(ele.length > 1) {
                String stepImageStr = ele[1];
                if (StringUtils.isNotEmpty(stepImageStr)) {
                    jobItems.setStepImages(StringUtils.split(stepImageStr, "$$$"));
                }
            }
            list.add(jobItems);

        }
        mJobItemsAdapter.setList(list);
    }

    public class MJobItemsAdapter extends RecyclerView.Adapter<MJobItemsAdapter.Holder>{

        List<MJobItems> list = new ArrayList<>();

        public void setList(List<MJobItems> list) {

            // A null list is ignored, so the current rows stay; a non-null list is stored by
            // reference, not copied.
            if(list == null){
                return;
            }
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mjob_items_adapter,parent,false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MJobItems mJobItems = list.get(position);

            // Steps are numbered from one, so position 0 shows as 第1步、 followed by the trimmed
            // text.
            holder.stepTextTV.setText("第"+(position+1)+"步、"+StringUtils.trimToEmpty(mJobItems.getStepText()));
            // Holders are recycled, so thumbnails from an earlier bind must be cleared or they
            // would pile up next to this step's images.
            holder.floatLayout.removeAllViews();
            String[] arr = mJobItems.getStepImages();

            // 动态添加 ImageView
            List<LocalMedia> medias = new ArrayList<>();
            if(arr != null){
                for (int i = 0;i<arr.length;i++){
                    ImageView imageView = new ImageView(getContext());
                    // This drawable stays visible until Glide's load replaces it.
                    imageView.setImageResource(R.drawable.home_play_game);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // With adjustViewBounds on, each image is scaled to fit within 400 by 400
                    // pixels and keeps its aspect ratio.
                    imageView.setMaxHeight(400);
                    imageView.setMaxWidth(400);
                    imageView.setAdjustViewBounds(true);
                    imageView.setLayoutParams(params);
                    holder.floatLayout.addView(imageView);

                    // The stored name is appended directly to BuildConfig.API_IMAGE_URL; corners
                    // are rounded with a 30 pixel radius.
                    Glide.with(holder.itemView).load(BuildConfig.API_IMAGE_URL+arr[i])
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(imageView);

                    // All thumbnails of this row share the same medias list. It is complete before
                    // any tap can happen, so the preview gets every image of the step and finalI
                    // picks where it opens.
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(BuildConfig.API_IMAGE_URL+arr[i]);
                    medias.add(localMedia);
                    int finalI = i;
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cast needs this view's context to be an Activity; any other
                            // context throws ClassCastException on tap.
                            PictureSelector.create((Activity)getContext())
                                    .themeStyle(R.style.picture_default_style)
                                    .isNotPreviewDownload(true) // 预览图片长按是否可以下载
                                    // 外部传入图片加载引擎
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(finalI, medias);
                        }
                    });

                }
            }


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder{

            QMUIFloatLayout floatLayout;

            TextView stepTextTV;

            public Holder(@NonNull View itemView) {
                super(itemView);
                stepTextTV = itemView.findViewById(R.id.step_text_tv);
                floatLayout = itemView.findViewById(R.id.qmuidemo_floatlayout);
                // Spacing of 10 pixels is set once per holder, because the holder and its float
                // layout are reused across binds.
                floatLayout.setChildHorizontalSpacing(10); // 水平间距
                floatLayout.setChildVerticalSpacing(10); // 垂直间距
            }
        }
    }

}
