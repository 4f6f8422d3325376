/*
 * Applies a style to a chosen photo. Tapping the upload image picks one file, and a radio group
 * sets one of nine style names in option. Start uploads the file with option and decodes the
 * base64 image in the reply into resultBp. The result view shows it, and a tap on it opens a
 * preview, while save writes it to the gallery. file and resultBp stay null until picking and
 * styling succeed, and the actions check them first.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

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
import java.util.List;

public class StyleTransActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.result_ll)
    LinearLayout resultLL;

    @BindView(R.id.upload_iv)
    ImageView uploadImage;

    @BindView(R.id.result_iv)
    ImageView resultIV;

    @BindView(R.id.option_rg)
    RadioGroup optionRG;

    /**
     * A style name sent as-is. It starts as "cartoon" and follows the checked button.
     */
    String option = "cartoon";

    File file;

    Bitmap resultBp;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_style_trans;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("图像风格转换");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        optionRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button id maps to its own style string, and an unlisted id leaves option
                // unchanged. Adding a style needs a case here and a button in the layout.
                switch (checkedId){
                    case R.id.cartoon_rb:
                        option = "cartoon";
                        break;
                    case R.id.color_pencil_rb:
                        option = "color_pencil";
                        break;
                    case R.id.gothic_rb:
                        option = "gothic";
                        break;
                    case R.id.lavender_rb:
                        option = "lavender";
                        break;
                    case R.id.mononoke_rb:
                        option = "mononoke";
                        break;
                    case R.id.pencil_rb:
                        option = "pencil";
                        break;
                    case R.id.scream_rb:
                        option = "scream";
                        break;
                    case R.id.warm_rb:
                        option = "warm";
                        break;
                    case R.id.wave_rb:
                        option = "wave";
                        break;
                }
            }
        });
    }

    @OnClick(R.id.upload_iv)
    public void imageClick(View view){
        // Requests a single picture. A null or empty result keeps the earlier file and its
        // preview.
        PictureSelectorUtils.choice(StyleTransActivity.this, 1, new PictureSelectorUtils.PictureSelectorListener() {
            @Override
            public void callBack(List<File> fileList) {
                if(fileList != null && fileList.size() > 0){
                    file = fileList.get(0);
                    Uri uri = Uri.fromFile(file);
                    uploadImage.setImageURI(uri);
                }
            }
        });
    }

    @OnClick(R.id.start_btn)
    public void start(){
        // Without a picked file nothing is sent, only a toast shown.
        if(file == null){
            XLeoToast.showMessage("请先上传图像");
            return;
        }

        // The option value at the time of the tap is sent, and later radio changes affect only the
        // next start.
        XJYUploadManager.uploadStyleTrans(StyleTransActivity.this, file, option, new XJYProgressCallBack<ColourizeResModel>(StyleTransActivity.this) {
            @Override
            public void onSuccess(ColourizeResModel resModel) {
                resultLL.setVisibility(View.VISIBLE);
                // Each success replaces resultBp, which preview, share and save all read.
                resultBp = ImageUtils.base64ToBitmap(resModel.getImage());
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
        // Writes the current bitmap to a file on every tap and previews that file.
        PictureSelectorUtils.preview(StyleTransActivity.this, ImageUtils.bitmapToFile(StyleTransActivity.this, resultBp));
    }

    @OnClick(R.id.share_btn)
    public void shareImage(){
        if(resultBp == null)
            return;

        // Sharing is not implemented.
    }

    @OnClick(R.id.save_btn)
    public void saveImage(){
        // Saving needs a styled result. The toast follows the save call without checking its
        // outcome.
        if(resultBp == null)
            return;
        ImageUtils.saveImageToGallery(this, resultBp);
        XLeoToast.showMessage("保存成功");
    }
}
