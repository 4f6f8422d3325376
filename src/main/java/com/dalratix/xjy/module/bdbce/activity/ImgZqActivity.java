/*
 * Runs one image-enhancement operation, picked by the "key" extra, on a photo the user chooses,
 * then shows, previews and saves the result. imageClick stores the chosen file, and start()
 * uploads it with key and option through XJYUploadManager.imgzq. The success callback decodes the
 * returned base64 image into resultBp, which the preview, share and save handlers all read. The
 * seek bar, shown only for the "txqz" key, sets option.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImgZqActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.upload_iv)
    ImageView uploadImage;

    @BindView(R.id.result_ll)
    LinearLayout resultLL;

    @BindView(R.id.result_iv)
    ImageView resultIV;

    @BindView(R.id.seedkBar)
    SeekBar seekBar;

    @BindView(R.id.denoise_ll)
    LinearLayout denoiseLL;

    /**
     * Set only by the picker callback. start() refuses to run while it is null.
     */
    File file;

    /**
     * Null until a request succeeds. Save and share return early while it is null.
     */
    Bitmap resultBp;

    String key = "";

    /**
     * Seek bar progress, sent as text in the request. It stays 0 unless the bar is moved, and it
     * is sent for every key.
     */
    Integer option=0;

    @Override
    protected void init() {
        key = getIntent().getStringExtra("key");
        String name = getIntent().getStringExtra("name");
        mTopBar.setTitle(name);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the "txqz" key shows the denoise row with the seek bar. For every other key the row
        // is GONE.
        if ("txqz".equals(key)){
            denoiseLL.setVisibility(View.VISIBLE);
        }else {
            denoiseLL.setVisibility(View.GONE);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                option = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_img_zq;
    }

    @OnClick(R.id.upload_iv)
    public void imageClick(View view){
        // Asks the picker for one image. An empty or null list leaves the previous file and
        // preview in place.
        PictureSelectorUtils.choice(this, 1, new PictureSelectorUtils.PictureSelectorListener() {
            @Override
            public void callBack(List<File> files) {
                if (files != null && files.size() > 0) {
                    file = files.get(0);
                    Uri uri = Uri.fromFile(file);
                    uploadImage.setImageURI(uri);
                }
            }
        });
    }

    @OnClick(R.id.start_btn)
    public void start(){
        if (file == null) {
            XLeoToast.showMessage("请先上传图像");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("key",key);
        // Concatenating with an empty string turns the Integer into its decimal text; for example,
        // progress 3 sends "3".
        map.put("option",""+option);
        XJYUploadManager.imgzq(this, file, map, new XJYProgressCallBack<ColourizeResModel>(this) {
            @Override
            public void onSuccess(ColourizeResModel colourizeResModel) {
                // The result row becomes visible before the image is set, and it stays visible for
                // later runs.
                resultLL.setVisibility(View.VISIBLE);
                resultBp = ImageUtils.base64ToBitmap(colourizeResModel.getImage());
                resultIV.setImageBitmap(resultBp);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.result_iv)
    public void resultClick(View view){
        PictureSelectorUtils.preview(this,ImageUtils.bitmapToFile(this,resultBp));
    }


    @OnClick(R.id.share_btn)
    public void shareImage(){
        if (resultBp == null) return;
    }

    @OnClick(R.id.save_btn)
    public void saveImage(){
        if (resultBp == null) return;
        ImageUtils.saveImageToGallery(this, resultBp);
        XLeoToast.showMessage("保存成功");
    }

}
