/*
 * Captures a photo with CameraView, or takes one picked from the gallery, and turns it into an
 * image of the selected ID-photo size for the result screen. Both paths end in goNext: camera
 * shots pass their reported rotation, and gallery files pass 0. goNext needs the IDPhotoItem that
 * the previous screen put under "idPhotoItem". It rotates the decoded bitmap, scales it to the
 * item's pixel size, and sends it under "bitmap" wrapped in an ImageBinder. Buttons switch between
 * cameras, take a picture, open the picker, or close the screen.
 */
package com.dalratix.xjy.module.tools.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.module.tools.bean.IDPhotoItem;
import com.dalratix.xjy.module.tools.bean.ImageBinder;
import com.dalratix.xjy.utils.ImageUtils;
import com.dalratix.xjy.utils.PictureSelectorUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.x.leo.apphelper.utils.XLeoToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class IDPhotoCameraActivity extends BaseActivity {

    @BindView(R.id.camera)
    CameraView cameraView;

    @Override
    protected void init() {
        CameraLogger.setLogLevel(CameraLogger.LEVEL_INFO);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        // Tying the camera to this activity's lifecycle lets CameraView open and close itself as
        // the activity resumes and pauses.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions options) {
                super.onCameraOpened(options);
            }

            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                // Captures with no result or no data are ignored, and no navigation happens.
                if (result != null && result.getData() != null) {
                    byte[] data = result.getData();
                    goNext(data, result.getRotation());
                }
            }
        });
    }

    public void goNext(byte[] data, int rotation) {
        if (data == null || data.length == 0) {
            return;
        }
        Intent intent = new Intent(this, IDPhotoCameraResultActivity.class);
        IDPhotoItem item = (IDPhotoItem) getIntent().getSerializableExtra("idPhotoItem");
        // Without the size chosen on the previous screen nothing is opened, so starting this
        // screen without "idPhotoItem" makes every capture a no-op.
        if (item == null) {
            return;
        }
        intent.putExtra("idPhotoItem", item);
        Bitmap tempBmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Rotation is applied before scaling so that the width and height compared with the target
        // are the upright ones.
        tempBmp = rotateBitmap(rotation, tempBmp);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        tempBmp.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        Matrix matrix = new Matrix();
        // The two axes are scaled separately, so the output is exactly wpx × hpx and the aspect
        // ratio is not kept. For example, a 3000×4000 image scaled to 295×413 uses factors of
        // about 0.0983 and 0.1033.
        matrix.postScale((float) (item.getWpx() * 1.0 / tempBmp.getWidth()),
                (float) (item.getHpx() * 1.0 / tempBmp.getHeight()));
        Bitmap newBitmap = Bitmap.createBitmap(tempBmp, 0, 0,
                tempBmp.getWidth(), tempBmp.getHeight(), matrix, true);
        Bundle bundle = new Bundle();
        // The bitmap travels in a Binder under "bitmap", and the result screen must read that same
        // key.
        bundle.putBinder("bitmap", new ImageBinder(newBitmap));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Always rotates by a fixed -90 degrees, whatever the capture reported.
     */
    public Bitmap rotateMyBitmap(Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.postRotate(-90f);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }

    /**
     * Rotates by the given angle in degrees, with positive values clockwise. The result is a new
     * filtered bitmap sized to hold the rotated image.
     */
    public Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    @OnClick(R.id.switch_iv)
    public void switchIV() {
        // Without a front camera the facing is left unchanged and the user is told that switching
        // is not supported.
        if (!CameraUtils.hasCameraFacing(this, Facing.FRONT)) {
            XLeoToast.showMessage("当前设备不支持前后摄像头切换");
            return;
        }

        if (cameraView.getFacing() == Facing.BACK) {
            cameraView.setFacing(Facing.FRONT);
        } else {
            cameraView.setFacing(Facing.BACK);
        }
    }

    @OnClick(R.id.takePicture_iv)
    public void takePictureIV() {
        // Taps during a capture are ignored, so each capture produces only one onPictureTaken.
        if (cameraView.isTakingPicture()) {
            return;
        }
        cameraView.takePicture();
    }

    @OnClick(R.id.pictureSelector_iv)
    public void pictureSelector() {
        PictureSelectorUtils.choice(this, 1,
                new PictureSelectorUtils.PictureSelectorListener() {
                    @Override
                    public void callBack(List<File> fileList) {
                        // Only the first chosen file is used. An empty or null list does nothing.
                        if (fileList != null && fileList.size() > 0) {
                            File file = fileList.get(0);
                            try {
                                byte[] data = ImageUtils.fileToByte(file.getPath());
                                goNext(data, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                                XLeoToast.showMessage("图片读取失败");
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.nav_back_button)
    public void navBackButton() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only forwards to the superclass. This activity adds no permission handling of its own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_id_photo_camera;
    }
}
