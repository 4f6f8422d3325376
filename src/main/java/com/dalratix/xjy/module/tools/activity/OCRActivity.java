/*
 * Turns a photo into text. The camera icon checks camera permission, lets the user pick one
 * picture, uploads it and shows the recognized text in a scrollable TextView. The copy button then
 * puts that text on the clipboard. The result view is the only state shared between the upload
 * callback and the copy action, and copying is refused until it holds text. Opening the screen
 * also records a log entry through XJYHttp.
 */
package com.dalratix.xjy.module.tools.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.http.XJYUploadManager;
import com.dalratix.xjy.module.tools.bean.OCRResultResModel;
import com.dalratix.xjy.utils.PermissionsUtils;
import com.dalratix.xjy.utils.PictureSelectorUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OCRActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.result_tv)
    TextView resultTV;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ocr;
    }

    @Override
    protected void init() {

        mTopBar.setTitle("OCR文字识别");

        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Lets a long recognition result scroll inside the TextView itself, without a surrounding
        // scroll container.
        resultTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        XJYHttp.saveLog(this, "小鲸鱼OCR文本识别");
    }

    @OnClick(R.id.copy_btn)
    public void copyBtn() {
        // An empty result view means no upload has succeeded yet, so the user is asked to upload a
        // picture instead of copying an empty string.
        if (StringUtils.isEmpty(resultTV.getText())) {
            XLeoToast.showMessage("请先上传图片");
            return;
        }
        // 获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the displayed text on the platform clipboard as plain text.
        cm.setText(resultTV.getText());
        XLeoToast.showMessage("内容已复制到剪贴板");
    }

    @OnClick(R.id.camera_iv)
    public void cameraClick() {
        PermissionsUtils.checkCamera(this, new PermissionsUtils.PermissionsUtilsListener() {
            @Override
            public void onCallBack() {
                // Requests one picture. Only the first file of the returned list is uploaded, and
                // a null or empty list does nothing.
                PictureSelectorUtils.choice(OCRActivity.this, 1, new PictureSelectorUtils.PictureSelectorListener() {
                    @Override
                    public void callBack(List<File> fileList) {
                        if (fileList != null && fileList.size() > 0) {
                            File file = fileList.get(0);
                            XJYUploadManager.uploadOCRPhoto(OCRActivity.this, file, new XJYProgressCallBack<OCRResultResModel>(OCRActivity.this) {
                                @Override
                                public void onSuccess(OCRResultResModel result) {
                                    // trimToEmpty strips surrounding whitespace and turns a null
                                    // text into "". A blank result therefore makes the copy button
                                    // ask for an upload again.
                                    resultTV.setText(StringUtils.trimToEmpty(result.getText()));
                                }
                            });
                        }
                    }
                });
            }

            // A denied permission ends the flow silently, with no message shown.
            @Override
            public void onFail() {

            }
        });
    }


}
