/*
 * Screen that restyles a photo with a style the user picks. The content picture comes from the
 * picture selector, and the style comes back from StylizationActivity either as a local file path
 * or as a style id. Only one style source is kept at a time, in styleFile or style_id, and start
 * sends the photo with that source through XJYUploadManager.uploadCustomizeStylization. A
 * successful response is decoded from base64 into resultBp and shown, and preview and save then
 * use it.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.http.XJYUploadManager;
import com.dalratix.xjy.module.bdbce.bean.ColourizeResModel;
import com.dalratix.xjy.utils.ImageUtils;
import com.dalratix.xjy.utils.PictureSelectorUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CustomizeStylizationActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.upload_iv)
    ImageView uploadImage;
    @BindView(R.id.choice_iv)
    ImageView choiceIV;
    @BindView(R.id.result_ll)
    LinearLayout resultLL;
    @BindView(R.id.result_iv)
    ImageView resultIV;


    File file;
    File styleFile;
    Bitmap resultBp;

    String option = "cartoon";
    /**
     * Starts empty, so start asks for a style until one is chosen; it can become null when a
     * result carries no style_id extra.
     */
    String style_id = "";

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A result with no Intent is ignored, and so is any result code other than
                    // RESULT_OK.
                    if (result.getData() == null) {
                        return;
                    }
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        String path = result.getData().getStringExtra("path");
                        if (StringUtils.isNotEmpty(path)) {
                            // Choosing a style file clears any earlier style id.
                            styleFile = new File(path);
                            style_id = "";
                            Uri selectedMedia = Uri.fromFile(styleFile);
                            choiceIV.setImageURI(selectedMedia);
                        }

                        // This is read every time, so a result with only path leaves style_id
                        // null, which StringUtils treats as empty; if both extras are set the id
                        // wins and styleFile is dropped, e.g. a path plus id 7 ends with styleFile
                        // null and style_id 7.
                        style_id = result.getData().getStringExtra("style_id");
                        if (StringUtils.isNotEmpty(style_id)) {
                            styleFile = null;
                            // A preset style's preview is loaded from the server by its id and
                            // cached on disk by Glide, with a placeholder shown while it loads.
                            String url = "http://www.stylize-host.example/api/sys/common/static/stylize/style_id_" + style_id + ".png";
                            Glide.with(CustomizeStylizationActivity.this).load(url)
                                    .centerCrop()
                                    .placeholder(R.mipmap.common_hold_image)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(choiceIV);
                        }
                    }
                }
            });

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customize_stylization;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("自定义图像风格");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick(R.id.upload_iv)
    public void imageClick(View view) {
        // No permission check runs before the picker opens here, and only the first chosen file is
        // kept.
        PictureSelectorUtils.choice(this, 1, new PictureSelectorUtils.PictureSelectorListener() {
            @Override
            public void callBack(List<File> files) {
                if (files != null && files.size() > 0) {
                    file = files.get(0);
                    Uri selectedMedia = Uri.fromFile(file);
                    uploadImage.setImageURI(selectedMedia);
                }
            }
        });
    }


    @OnClick(R.id.choice_iv)
    public void choiceClick(View view) {
        // The chosen style comes back through intentActivityResultLauncher.
        Intent intent = new Intent(CustomizeStylizationActivity.this, StylizationActivity.class);
        intentActivityResultLauncher.launch(intent);

    }

    @OnClick(R.id.start_btn)
    public void start() {
        if (file == null) {
            XLeoToast.showMessage("请先上传图像");
            return;
        }
        // Either a style file or a non-empty id is enough; if both are missing the upload does not
        // start.
        if (styleFile == null && StringUtils.isEmpty(style_id)) {
            XLeoToast.showMessage("请选择图像风格");
            return;
        }

        // When styleFile is set the uploader sends style_id empty, so an old id never goes out
        // with a file.
        XJYUploadManager.uploadCustomizeStylization(this, file, styleFile, style_id, new XJYProgressCallBack<ColourizeResModel>(CustomizeStylizationActivity.this) {
            @Override
            public void onSuccess(ColourizeResModel data) {
                resultLL.setVisibility(View.VISIBLE);
                // The response image arrives as base64 and is decoded once here, then reused by
                // preview and save.
                resultBp = ImageUtils.base64ToBitmap(data.getImage());
                resultIV.setImageBitmap(resultBp);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.result_iv)
    public void resultClick(View view) {
        PictureSelectorUtils.preview(this, ImageUtils.bitmapToFile(this, resultBp));
    }

    @OnClick(R.id.share_btn)
    public void shareImage() {
        if (resultBp == null) {

        }

    }

    @OnClick(R.id.save_btn)
    public void saveImage() {
        // Save does nothing until a result has arrived.
        if (resultBp == null) {
            return;
        }
        ImageUtils.saveImageToGallery(this, resultBp);
        XLeoToast.showMessage("保存成功");
    }
}
