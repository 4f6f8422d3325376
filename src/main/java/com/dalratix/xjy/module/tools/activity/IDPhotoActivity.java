/*
 * Lets the user choose one of six ID-photo sizes from a list, then opens the camera screen for
 * that size. currentIndex is shared between the list's click callback and startCamera. It starts
 * at 0, so the first size is used if nothing is tapped. Starting the camera checks camera
 * permission first and passes the chosen IDPhotoItem under "idPhotoItem". The screen also records
 * a visit log and loads a banner into bannerContainer.
 */
package com.dalratix.xjy.module.tools.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.ad.GMBannerManager;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.module.tools.bean.IDPhotoItem;
import com.dalratix.xjy.module.tools.view.IDPhotoAdapter;
import com.dalratix.xjy.utils.PermissionsUtils;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class IDPhotoActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.selected_tv)
    TextView selectedTV;
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;

    IDPhotoAdapter idPhotoAdapter;
    Integer currentIndex = 0;
    List<IDPhotoItem> itemList = new ArrayList<>();
    @BindView(R.id.float_layout)
    LinearLayout floatLayout;

    @Override
    protected void init() {

        mTopBar.setTitle("拍证件照");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDPhotoActivity.this.finish();
            }
        });

        //  1 寸 25x35 mm   2 寸 35x49 mm   小一寸 22x32 mm
        // 小二寸 35x45 mm 大一寸 33x48 mm   5寸 89x127 mm
        itemList.add(new IDPhotoItem("一寸", 295, 413, "25x35 mm"));
        // Each item's pixel size is its millimetre size at about 300 pixels per inch. For example,
        // 25 mm / 25.4 × 300 ≈ 295 and 35 mm / 25.4 × 300 ≈ 413, matching the first entry.
        itemList.add(new IDPhotoItem("二寸", 413, 579, "35x49 mm"));
        itemList.add(new IDPhotoItem("小一寸", 260, 378, "22x32 mm"));
        itemList.add(new IDPhotoItem("小二寸", 413, 531, "35x45 mm"));
        itemList.add(new IDPhotoItem("大一寸", 390, 567, "33x48 mm"));
        itemList.add(new IDPhotoItem("五寸", 1050, 1499, "89x127 mm"));


        idPhotoAdapter = new IDPhotoAdapter(this);
        idPhotoAdapter.setmDatas(itemList);
        idPhotoAdapter.setOnItemClickListener(new IDPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The index is stored for startCamera, the adapter is told which row to highlight,
                // and the label is updated with the chosen size's name.
                currentIndex = index;
                idPhotoAdapter.setCurrent(currentIndex);
                IDPhotoItem item = itemList.get(index);
                selectedTV.setText("已选尺寸: " + StringUtils.trimToEmpty(item.getName()));
            }
        });

        // The adapter and data list are set up before the adapter is attached, so the first layout
        // already has all six rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(idPhotoAdapter);
        XJYHttp.saveLog(this, "小鲸鱼拍证件照");

        new GMBannerManager().load(this, bannerContainer);
    }

    @OnClick(R.id.start_camera)
    public void startCamera() {
        // When the stored "PermissionsStatus" flag is false, floatLayout is shown while the
        // permission check runs. Both callbacks hide it again, whether the check succeeds or
        // fails.
        boolean hasPermissions = PreferenceUtil.getBoolean("PermissionsStatus", false);
        if (!hasPermissions) {
            floatLayout.setVisibility(View.VISIBLE);
        }
        PermissionsUtils.checkCamera(this,
                new PermissionsUtils.PermissionsUtilsListener() {
                    @Override
                    public void onCallBack() {
                        floatLayout.setVisibility(View.GONE);
                        Intent intent = new Intent(IDPhotoActivity.this, IDPhotoCameraActivity.class);
                        // The camera screen reads the size from this same "idPhotoItem" key and
                        // does nothing with a capture if it is missing.
                        intent.putExtra("idPhotoItem", itemList.get(currentIndex));
                        startActivity(intent);
                    }

                    @Override
                    public void onFail() {
                        floatLayout.setVisibility(View.GONE);
                    }
                });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_id_photo;
    }
}
