package com.dalratix.xjy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * EasyPhotos image loader backed by Glide.
 */
public class EasyPhotosGlideEngine implements ImageEngine {

    private static EasyPhotosGlideEngine instance;

    private EasyPhotosGlideEngine() {
    }

    public static EasyPhotosGlideEngine getInstance() {
        if (instance == null) {
            instance = new EasyPhotosGlideEngine();
        }
        return instance;
    }

    /**
     * Blocks until Glide has the bitmap, so it works off the main thread only (Glide throws there).
     */
    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }
}
