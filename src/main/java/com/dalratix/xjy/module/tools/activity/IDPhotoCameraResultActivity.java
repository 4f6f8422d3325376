/*
 * Runs in one pass: init shows the received photo at once as a preview, then the upload callback
 * replaces it with the composed result and sets resultBp, the only state shared with saveClick. A
 * save tap before the reply arrives, or after an empty or undecodable reply, does nothing.
 */
package com.dalratix.xjy.module.tools.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.module.tools.bean.IDPhotoItem;
import com.dalratix.xjy.module.tools.bean.ImageBinder;
import com.dalratix.xjy.module.tools.bean.UploadIdPhotoResModel;
import com.dalratix.xjy.utils.ImageUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Receives the scaled photo (binder "bitmap") and its size ("idPhotoItem"), uploads it as base64
 * and shows the returned foreground at that size; the result can be saved to the gallery.
 */
public class IDPhotoCameraResultActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.result_iv)
    ImageView resultIV;

    /**
     * Null until the upload succeeds; saving returns early while it is null.
     */
    Bitmap resultBp;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_id_photo_camera_result;
    }

    @Override
    protected void init() {
        // The item must be in the Intent: it supplies the title prefix and the output width and
        // height in pixels.
        final IDPhotoItem item = (IDPhotoItem) getIntent().getSerializableExtra("idPhotoItem");
        mTopBar.setTitle(item.getName() + "证件照");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The caller must have put an ImageBinder under "bitmap" in the extras; the bitmap is read
        // from that binder, not from a bitmap extra.
        Bitmap bitmap = ((ImageBinder) getIntent().getExtras().getBinder("bitmap")).getBitmap();
        resultIV.setImageBitmap(bitmap);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 90; NO_WRAP keeps the base64 text on one line, with no breaks inside the
        // request value.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        String image = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        XJYHttp.uploadIdPhoto(this, image, new XJYProgressCallBack<List<UploadIdPhotoResModel>>(this) {
            @Override
            public void onSuccess(List<UploadIdPhotoResModel> list) {
                // An empty reply keeps the raw preview and leaves resultBp null.
                if (list == null || list.isEmpty()) {
                    return;
                }
                Bitmap bp = ImageUtils.base64ToBitmap(list.get(0).getForeground());
                // An undecodable foreground is handled the same way.
                if (bp == null) {
                    return;
                }
                // Drawn at the chosen pixel size over white: the foreground's transparent
                // background would turn black in the saved JPEG.
                resultBp = Bitmap.createBitmap(item.getWpx(), item.getHpx(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(resultBp);
                canvas.drawColor(Color.WHITE);
                // A null source rect takes the whole foreground and scales it to fill the target,
                // so a 600 by 800 foreground drawn into a 295 by 413 item is squeezed to fit and
                // its aspect ratio is not kept.
                canvas.drawBitmap(bp, null, new Rect(0, 0, item.getWpx(), item.getHpx()), null);
                resultIV.setImageBitmap(resultBp);
            }
        });
    }

    @OnClick(R.id.save_btn)
    public void saveClick() {
        if (resultBp == null) {
            return;
        }
        ImageUtils.saveImageToGallery(this, resultBp);
        XLeoToast.showMessage("保存成功");
    }
}
