package com.dalratix.xjy.module.tools.bean;

import android.graphics.Bitmap;
import android.os.Binder;

/**
 * Carries a Bitmap between screens of this process through Bundle.putBinder, which avoids the
 * Intent size limit. The binder is only valid inside the same process.
 */
public class ImageBinder extends Binder {

    private final Bitmap bitmap;

    public ImageBinder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
