/*
 * Reads the two extras written by ImageRecActivity in init and inflates one item_image_rec row per
 * result into contentResultLL. On download it renders the scroll view's first child into an
 * ARGB_8888 bitmap on a white background. It then inserts that bitmap into the gallery through
 * ImageUtils.
 */
package com.dalratix.xjy.module.tools.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.module.tools.bean.ImageClassifyResModel;
import com.dalratix.xjy.utils.ImageUtils;
import com.x.leo.apphelper.utils.XLeoToast;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows the recognised photo (extra "path") with one row per result (extra "result"); the whole
 * card can be saved to the gallery as one image.
 */
public class ImageRecResultActivity extends BaseActivity {

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.content_result_ll)
    LinearLayout contentResultLL;
    @BindView(R.id.title_iv)
    ImageView titleIV;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_rec_result;
    }

    @Override
    protected void init() {
        String path = getIntent().getStringExtra("path");
        // A missing or empty path leaves the title image as the layout sets it.
        if (StringUtils.isNotEmpty(path)) {
            titleIV.setImageURI(Uri.fromFile(new File(path)));
        }
        // Unchecked cast: ImageRecActivity writes this extra as an ArrayList of
        // ImageClassifyResModel. A missing extra gives null and no rows.
        List<ImageClassifyResModel> list = (List<ImageClassifyResModel>) getIntent().getSerializableExtra("result");
        if (list == null) {
            return;
        }
        for (ImageClassifyResModel item : list) {
            // Inflating with the parent but attachToRoot false gives the row layout params from
            // contentResultLL without adding it. The addView call below adds it.
            View row = LayoutInflater.from(this).inflate(R.layout.item_image_rec, contentResultLL, false);
            ((TextView) row.findViewById(R.id.rec_name_tv)).setText(StringUtils.trimToEmpty(item.getName()));
            ((TextView) row.findViewById(R.id.rec_root_tv)).setText(StringUtils.trimToEmpty(item.getRoot()));
            // The score is a fraction, and a missing one shows as 0. For 0.125 the text is
            // "12.50%": 0.125 times 100 is 12.5, %.2f prints it as 12.50 and %% adds a literal
            // percent sign.
            double score = item.getScore() == null ? 0 : item.getScore();
            ((TextView) row.findViewById(R.id.rec_score_tv)).setText(String.format("%.2f%%", score * 100));
            contentResultLL.addView(row);
        }
    }

    /**
     * Draws the scrolled content (photo and results) into one bitmap and saves it to the gallery.
     */
    @OnClick(R.id.download_iv)
    public void downloadClick() {
        View content = scrollview.getChildAt(0);
        // Before layout the size is zero, and createBitmap throws for a zero width or height, so
        // nothing is saved.
        if (content.getWidth() <= 0 || content.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes first because an ARGB_8888 bitmap starts transparent. Views without their own
        // background would otherwise come out black once the bitmap is compressed to JPEG.
        canvas.drawColor(Color.WHITE);
        // The child is drawn at its full size, so rows scrolled out of view are included in the
        // image.
        content.draw(canvas);
        ImageUtils.saveImageToGallery(this, bitmap);
        XLeoToast.showMessage("保存成功");
    }

    @OnClick(R.id.close_iv)
    public void closeIVClick() {
        finish();
    }
}
