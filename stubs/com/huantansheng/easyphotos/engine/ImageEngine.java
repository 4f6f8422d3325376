// Stand-in for EasyPhotos' ImageEngine: the image loader the app hands in (a Glide one there).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageEngine {
    /**
     * A bitmap of the image at uri, about width x height. The puzzle calls it on the caller's
     * (main) thread and decodes the image itself when this throws or returns null.
     */
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
