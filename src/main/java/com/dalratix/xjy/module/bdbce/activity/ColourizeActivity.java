/*
 * Screen for colouring a black-and-white photo: the user picks one picture, start sends it through
 * XJYUploadManager.uploadColourize, and the returned base64 image is decoded into resultBp and
 * shown. file and resultBp are the state the handlers share. file stays null until a picture is
 * chosen and resultBp stays null until a request succeeds, and the start, save and preview
 * handlers all read them.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.http.XJYUploadManager;
import com.dalratix.xjy.module.bdbce.bean.ColourizeResModel;
import com.dalratix.xjy.utils.ImageUtils;
import com.dalratix.xjy.utils.PermissionsUtils;
import com.dalratix.xjy.utils.PictureSelectorUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.List;

public class ColourizeActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.upload_iv)
    ImageView uploadImage;
    @BindView(R.id.result_ll)
    LinearLayout resultLL;
    @BindView(R.id.result_iv)
    ImageView resultIV;


    /**
     * Set only by the picker callback; start refuses to upload while it is null.
     */
    File file;

    /**
     * Keeps the decoded result so save and preview can use it without decoding again.
     */
    Bitmap resultBp;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_colourize;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("黑白图像上色");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.upload_iv)
    public void imageClick(View view) {
        // The picker opens only after the camera permission check passes; onFail does nothing, so
        // a denied permission leaves the screen unchanged.
        PermissionsUtils.checkCamera(this, new PermissionsUtils.PermissionsUtilsListener() {
            @Override
            public void onCallBack() {
                PictureSelectorUtils.choice(ColourizeActivity.this, 1, new PictureSelectorUtils.PictureSelectorListener() {
                    @Override
                    public void callBack(List<File> files) {
                        // An empty or null selection keeps the previous picture; the 1 passed
                        // above limits the picker to one file.
                        if (files != null && files.size() > 0) {
                            file = files.get(0);
                            Uri selectedMedia = Uri.fromFile(file);
                            uploadImage.setImageURI(selectedMedia);
                        }
                    }
                });
            }

            @Override
            public void onFail() {

            }
        });
    }


    @OnClick(R.id.result_iv)
    public void resultClick(View view) {
        // The bitmap is written to a file first because the preview helper takes a file.
        PictureSelectorUtils.preview(this, ImageUtils.bitmapToFile(this, resultBp));
    }

    @OnClick(R.id.start_btn)
    public void start() {
        if (file == null) {
            XLeoToast.showMessage("请先上传图像");
            return;
        }
        XJYUploadManager.uploadColourize(this, file, new XJYProgressCallBack<ColourizeResModel>(ColourizeActivity.this) {
            @Override
            public void onSuccess(ColourizeResModel data) {
                // The result area is made visible before the bitmap is set, so the first success
                // reveals it.
                resultLL.setVisibility(View.VISIBLE);
                resultBp = ImageUtils.base64ToBitmap(data.getImage());
                resultIV.setImageBitmap(resultBp);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.share_btn)
    public void shareImage() {
        if (resultBp == null) {

        }

    }

    @OnClick(R.id.save_btn)
    public void saveImage() {
        // Nothing is saved and no toast is shown before a result exists.
        if (resultBp == null) {
            return;
        }
        ImageUtils.saveImageToGallery(this, resultBp);
        XLeoToast.showMessage("保存成功");
    }


}
