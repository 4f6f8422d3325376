/*
 * Collects one feedback entry and posts it to the server: a type chosen in the radio group, an
 * optional title, a text and any number of uploaded images. photoPlus picks one file and uploads
 * it. On success addImage stores the returned server path in imageList and puts a thumbnail, with
 * its own delete icon, at the front of the float layout. submit reads the shared type and
 * imageList, rejects a missing type or a form with no text and no image, then sends the Feedback
 * and closes the screen on success.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.Feedback;
import com.dalratix.xjy.bean.common.UploadResponse;
import com.dalratix.xjy.config.CommonConstant;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.http.XJYUploadManager;
import com.dalratix.xjy.utils.PictureSelectorUtils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FeedbackSubmitActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.title_et)
    EditText titleET;

    @BindView(R.id.content_et)
    EditText contentET;

    @BindView(R.id.typeRadioGroupId)
    RadioGroup typeRadioGroup;

    @BindView(R.id.floatlayout)
    QMUIFloatLayout floatlayout;

    /**
     * Stays 0 until a radio button is checked, and submit treats 0 as no type chosen; only the two
     * known button ids change it, to 1 or 2.
     */
    Integer type=0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback_submit;
    }

    /**
     * Server paths of the uploaded images, in the order they were added; the delete icons remove
     * from it and submit joins it.
     */
    private List<String> imageList=new ArrayList<>();

    @Override
    protected void init() {

        mTopBar.setTitle("投诉与建议");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        floatlayout.setChildVerticalSpacing(10);
        floatlayout.setChildHorizontalSpacing(10);

        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.comButtonId) {
                    type=1;
                }else if(checkedId == R.id.feedButtonId){
                    type=2;
                }
            }
        });


    }

    /**
     * The path is the one returned by the upload, not a local file; the thumbnail URL is that path
     * with CommonConstant.KFileURL put in front.
     */
    public void addImage(String path){
        imageList.add(path);
        LinearLayout imgItem= (LinearLayout) View.inflate(context, R.layout.item_add_img,null);
        imgItem.findViewById(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops the first equal string, so if the same path was added
                // twice, each delete removes one entry and its own thumbnail.
                imageList.remove(path);
                floatlayout.removeView(imgItem);
            }
        });
        ImageView imag=imgItem.findViewById(R.id.place_iv);
        imag.setTag(path);
        Glide.with(this).load(CommonConstant.KFileURL + path)
                .centerCrop()
                .placeholder(R.drawable.common_user_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imag);
        // Index 0 makes the newest image the first child of the layout.
        floatlayout.addView(imgItem,0);
    }

    @OnClick(R.id.bottom_ll)
    public void submit(View view) {
        if(type==0){
            XLeoToast.showMessage("请选择类型");
            return;
        }
        String content=contentET.getText().toString();
        // isEmpty is true only for null or "", so whitespace-only text passes and is sent
        // untrimmed, while the title below is trimmed.
        if(StringUtils.isEmpty(content)&&imageList.size()==0){
            XLeoToast.showMessage("文字描述和图片至少要填一项");
            return;
        }

        Feedback feedback=new Feedback();
        feedback.setTitle(StringUtils.trimToEmpty(titleET.getText().toString()));
        feedback.setType(type);
        feedback.setContent(content);
        // Comma-joined paths, e.g. ["a.jpg","b.jpg"] become "a.jpg,b.jpg"; an empty list gives "".
        feedback.setImgs(StringUtils.join(imageList,","));
        XJYHttp.feedbackSave(this,feedback, new XJYProgressCallBack<String>(this) {
            @Override
            public void onSuccess(String value) {
                XLeoToast.showMessage("提交成功");
                finish();
            }
            @Override
            public void onError(ApiException e) {
                // Error handling is left to the base callback, and the screen stays open so the
                // user can send again.
                super.onError(e);
             }
        });
    }

    @OnClick(R.id.photo_plus)
    public void photoPlus(View view) {

        // Asks the picker for one file, and only the first file of the result is used.
        PictureSelectorUtils.choice(this, 1,new PictureSelectorUtils.PictureSelectorListener(){
            @Override
            public void callBack(List<File> fileList) {
                if(fileList!=null&&fileList.size()>0){
                    File file=fileList.get(0);
                    // addImage runs only after a successful upload, so a failed upload adds no
                    // path and no thumbnail.
                    XJYUploadManager.uploadImage(context, file, new XJYProgressCallBack<UploadResponse>(context) {
                        @Override
                        public void onSuccess(UploadResponse response) {
                            addImage(response.getPath());
                        }
                    });
                }
            }
        });

    }
}
