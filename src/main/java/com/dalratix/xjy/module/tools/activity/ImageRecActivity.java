/*
 * Image recognition screen. A tap on the camera icon asks for camera and storage permission, then
 * lets the user pick or shoot one photo and uploads it. On success it opens ImageRecResultActivity
 * with the photo's path under "path" and the results under "result". Nothing happens after a
 * cancelled pick, an empty pick or a refused permission.
 */
package com.dalratix.xjy.module.tools.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.http.XJYUploadManager;
import com.dalratix.xjy.module.tools.bean.ImageClassifyResModel;
import com.dalratix.xjy.utils.PermissionsUtils;
import com.dalratix.xjy.utils.PictureSelectorUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one photo, uploads it for recognition and opens the result screen with the
 * photo's path and the returned results.
 */
public class ImageRecActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_rec;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("智能图像识别");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Bound to camera_iv by ImageRecActivity_ViewBinding.
     */
    @OnClick(R.id.camera_iv)
    public void cameraClick() {
        PermissionsUtils.checkCamera(this, new PermissionsUtils.PermissionsUtilsListener() {
            @Override
            public void onCallBack() {
                // A max of 1 puts the picker in single selection, so at most one file comes back.
                PictureSelectorUtils.choice(ImageRecActivity.this, 1, new PictureSelectorUtils.PictureSelectorListener() {
                    @Override
                    public void callBack(List<File> fileList) {
                        // Nothing is uploaded for an empty pick, and only the first file is used.
                        if (fileList != null && fileList.size() > 0) {
                            // Declared final so the success callback can still read its path after
                            // this method has returned.
                            final File file = fileList.get(0);
                            XJYUploadManager.uploadImageClassify(ImageRecActivity.this, file, new XJYProgressCallBack<List<ImageClassifyResModel>>(ImageRecActivity.this) {
                                @Override
                                public void onSuccess(List<ImageClassifyResModel> list) {
                                    Intent intent = new Intent(ImageRecActivity.this, ImageRecResultActivity.class);
                                    intent.putExtra("path", file.getPath());
                                    // A null result becomes an empty list. The list is copied into
                                    // an ArrayList because putExtra needs a Serializable and the
                                    // List interface is not one. ImageRecResultActivity reads it
                                    // back with getSerializableExtra.
                                    intent.putExtra("result", list == null ? new ArrayList<ImageClassifyResModel>() : new ArrayList<>(list));
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
            }

            // A refused permission ends the flow with no message.
            @Override
            public void onFail() {

            }
        });
    }
}
