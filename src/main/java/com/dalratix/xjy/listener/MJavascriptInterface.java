/*
 * Lets page JavaScript open a full-screen preview of a set of images. openImage removes duplicate
 * URLs through addImages, finds the index of the clicked URL, and opens PictureSelector's external
 * preview at that index, with images loaded through GlideEngine.
 */
package com.dalratix.xjy.listener;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.dalratix.xjy.R;
import com.dalratix.xjy.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class MJavascriptInterface {
    private Activity context;

    public MJavascriptInterface(Activity context) {
        this.context = context;
    }

    /**
     * 供页面 js 调用：预览图片列表，并定位到点击的图片
     */
    @JavascriptInterface
    public void openImage(String url, String[] imgList) {
        // An empty clicked URL, or a null or empty list, does nothing.
        if (StringUtils.isEmpty(url) || imgList == null ||imgList.length == 0) {
            return;
        }
        ArrayList<LocalMedia> selectList = addImages(imgList);
        // If the url matches no entry, the preview starts at the first image. Example: url "b"
        // with the list ["a","a","b"] is deduplicated to ["a","b"], so position becomes 1, not 2.
        int position = 0;
        for (int i = 0; i < selectList.size(); i++) {
            String path = selectList.get(i).getPath();
            if (url.equals(path)) {
                position = i;
                break;
            }
        }

        PictureSelector.create(context)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)  // 预览图片长按是否可以下载
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList);
    }

    /**
     * Keeps the order of first occurrences. HashSet.add returns false for a repeat, so each path
     * enters the list once.
     */
    private ArrayList<LocalMedia> addImages( String[] imgList) {
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        Set<String> imgSet = new HashSet<>();
        for (String img : imgList) {
            if (imgSet.add(img)) {
                LocalMedia media = new LocalMedia();
                media.setPath(img);
                selectList.add(media);
            }
        }
        return selectList;
    }


}
