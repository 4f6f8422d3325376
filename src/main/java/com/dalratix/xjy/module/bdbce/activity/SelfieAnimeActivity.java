/*
 * Turns a chosen photo into an anime-style image. Tapping the upload image opens a picker for one
 * file, and a type radio group chooses "anime" or "anime_mask"; the second also shows the size
 * group that sets mask_id. Start uploads the file with type and mask_id and decodes the base64
 * image in the reply into resultBp. That bitmap then backs the result view, the preview on tap and
 * saving to the gallery. file and resultBp are the shared state, and each stays null until its
 * step succeeds.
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

public class SelfieAnimeActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.upload_iv)
    ImageView uploadImage;

    @BindView(R.id.result_ll)
    LinearLayout resultLL;

    @BindView(R.id.result_iv)
    ImageView resultIV;

    @BindView(R.id.type_rg)
    RadioGroup typeRG;

    @BindView(R.id.size_rg)
    RadioGroup sizeRG;

    @BindView(R.id.size_ll)
    LinearLayout sizeLL;

    /**
     * Either "anime" or "anime_mask", matching the checked type button.
     */
    String type = "anime";

    File file;

    Bitmap resultBp;

    /**
     * A value from "1" to "8" set by the size group. It keeps its last value when the type goes
     * back to "anime" and is sent with every request.
     */
    String mask_id = "1";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_selfie_anime;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("人像动漫化");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        typeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.anime_rb:
                        type = "anime";
                        // The size group is hidden for plain anime, so mask_id can only be changed
                        // while "anime_mask" is chosen.
                        sizeLL.setVisibility(View.GONE);
                        break;
                    case R.id.pencil_rb:
                        type = "anime_mask";
                        sizeLL.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        sizeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the eight size buttons leaves mask_id unchanged.
                switch (checkedId){
                    case R.id.size_1_rb:
                        mask_id = "1";
                        break;
                    case R.id.size_2_rb:
                        mask_id = "2";
                        break;
                    case R.id.size_3_rb:
                        mask_id = "3";
                        break;
                    case R.id.size_4_rb:
                        mask_id = "4";
                        break;
                    case R.id.size_5_rb:
                        mask_id = "5";
                        break;
                    case R.id.size_6_rb:
                        mask_id = "6";
                        break;
                    case R.id.size_7_rb:
                        mask_id = "7";
                        break;
                    case R.id.size_8_rb:
                        mask_id = "8";
                        break;
                }
            }
        });
    }

    @OnClick(R.id.upload_iv)
    public void imageClick(View view){
        // Asks for one picture. An empty or null result keeps the previously chosen file and
        // preview.
        PictureSelectorUtils.choice(SelfieAnimeActivity.this, 1, new PictureSelectorUtils.PictureSelectorListener() {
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
        if(file == null){
            XLeoToast.showMessage("请先上传图像");
            return;
        }

        // Sends both type and mask_id whatever the type. A new start replaces resultBp only when
        // it succeeds.
        XJYUploadManager.uploadSelfieAnime(SelfieAnimeActivity.this, file, type, mask_id, new XJYProgressCallBack<ColourizeResModel>(SelfieAnimeActivity.this) {
            @Override
            public void onSuccess(ColourizeResModel resModel) {
                resultLL.setVisibility(View.VISIBLE);
                // resultBp is what preview, share and save read, so each success overwrites the
                // image they use.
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
        // Writes resultBp out to a file on each tap so the picker can preview it.
        PictureSelectorUtils.preview(SelfieAnimeActivity.this, ImageUtils.bitmapToFile(SelfieAnimeActivity.this, resultBp));
    }

    @OnClick(R.id.share_btn)
    public void shareImage(){
        if(resultBp == null)
            return;

        // Sharing is not implemented.
    }

    @OnClick(R.id.save_btn)
    public void saveImage(){
        // The toast is shown as soon as saveImageToGallery returns, without checking a result.
        if(resultBp == null)
            return;
        ImageUtils.saveImageToGallery(this, resultBp);
        XLeoToast.showMessage("保存成功");
    }
}
