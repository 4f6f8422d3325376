/*
 * Lets the user pick an image style and returns the choice to the calling screen through
 * setResult(RESULT_OK) and finish. A grid tap at index 0 opens a picture selector and returns the
 * chosen file's path under "path". Any other index returns the index as a string under "style_id".
 * downloadImage fetches a style image through Glide on a background thread and returns the File
 * under "file".
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.module.bdbce.view.StylizationGridView;
import com.dalratix.xjy.utils.PictureSelectorUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

public class StylizationActivity  extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.stylization_view)
    StylizationGridView stylizationGridView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stylization;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("选择图像风格");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        stylizationGridView.setStylizationListener(new StylizationGridView.StylizationListener() {
            @Override
            public void onItemClick(Integer index) {
                // Index 0 is the grid's custom tile; indices 1 to 29 are the preset styles.
                if (index == 0){
                    choiceImage();
                }else {
                    Intent intent = new Intent();
                    // Appending "" turns the Integer into a String, so the caller reads it as a
                    // string extra; tapping tile 5 returns "5".
                    intent.putExtra("style_id", index + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    public void downloadImage(final Integer styleId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The URL uses styleId - 1, so styleId 3 loads style_id_2.png.
                    String downloadURL = "http://www.stylehub.example/api/sys/common/static/stylize/style_id_" + (styleId -1) + ".png";
                    Future<File> download = Glide.with(getApplicationContext()).asFile().load(downloadURL).submit();
                    // Future.get blocks until Glide finishes the download, which is why this runs
                    // on its own thread. Any failure is only printed, and the activity stays open
                    // with no result set.
                    final File imageFile = download.get();
                    // setResult and finish are posted back to the UI thread, not called from the
                    // worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            // File is Serializable, so this uses the Serializable overload of
                            // putExtra.
                            intent.putExtra("file", imageFile);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void choiceImage(){
        // 选择图片
        PictureSelectorUtils.choice(this, 1, new PictureSelectorUtils.PictureSelectorListener() {
            @Override
            public void callBack(List<File> resultList) {
                // A null or empty selection does nothing, leaving this screen open. Only the first
                // file is used, since the selector is asked for 1 image.
                if (resultList != null && resultList.size() > 0) {
                    File file = resultList.get(0);
                    Intent intent = new Intent();
                    intent.putExtra("path", file.getPath());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } );
    }
}
