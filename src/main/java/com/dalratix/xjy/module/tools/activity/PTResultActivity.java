/*
 * Shows a finished collage. init sets the title and a back button that finishes the screen. It
 * then reads a Photo parcelable from the "photo" intent extra and displays it by its uri. A share
 * text button is also added to the right side of the top bar. When the extra is missing, the image
 * view stays empty.
 */
package com.dalratix.xjy.module.tools.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PTResultActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.result_iv)
    ImageView resultImageView;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ptresult;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("拼图");

        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                });

        //获取intent数据
        Photo photo = getIntent().getParcelableExtra("photo");

        mTopBar.addRightTextButton("分享", QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (photo != null) {
                            BitmapFactory.decodeFile(photo.path);
                        }
                    }
                });
        // The image is loaded from the Photo's uri, not from its path.
        if (photo != null) {
            resultImageView.setImageURI(photo.uri);
        }
    }

}
