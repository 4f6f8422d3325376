/*
 * Wraps PictureSelector for two uses. choice opens the gallery with the camera entry and
 * compression on, then maps the picked LocalMedia to Files in the order they are returned. preview
 * wraps one file in a single-item LocalMedia list and opens the library's full-screen viewer on
 * it. Both use the shared GlideEngine.
 */
package com.dalratix.xjy.utils;

import android.app.Activity;

import com.dalratix.xjy.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images from the gallery (or the camera) and previews an image, through PictureSelector.
 */
public class PictureSelectorUtils {

    /**
     * Lets the user pick up to max images; the listener gets them as files (the compressed copy
     * when there is one). A cancelled pick calls nothing.
     */
    public static void choice(Activity activity, int max, final PictureSelectorListener listener) {
        // A max above 1 allows multiple selection, and 1 or less uses single mode.
        // ImageRecActivity's max of 1 therefore gets a single-choice picker.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(max)
                .selectionMode(max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        List<File> files = new ArrayList<>();
                        for (LocalMedia media : result) {
                            // Paths are chosen in this order: the compressed copy, then realPath
                            // when it is non-empty, otherwise getPath. For an uncompressed pick
                            // with an empty realPath the File is built from getPath.
                            String path = media.isCompressed() ? media.getCompressPath()
                                    : StringUtils.isNotEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
                            files.add(new File(path));
                        }
                        // Called once per finished pick with every picked file.
                        listener.callBack(files);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Shows the image full screen.
     */
    public static void preview(Activity activity, File file) {
        List<LocalMedia> medias = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        // Only the path is set on the LocalMedia, and the 0 passed to openExternalPreview selects
        // this single item.
        media.setPath(file.getPath());
        medias.add(media);
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, medias);
    }

    public interface PictureSelectorListener {
        void callBack(List<File> fileList);
    }
}
