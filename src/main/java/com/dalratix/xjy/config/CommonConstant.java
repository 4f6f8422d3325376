package com.dalratix.xjy.config;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

public class CommonConstant {

    /**
     * Relative image paths are appended straight to this prefix, so it must keep its trailing
     * slash.
     */
    public static String KFileURL = "http://file.sample-app.example/";

    /**
     * The Qiniu zone that XJYUploadManager.upload puts files to.
     */
    public static Zone QiniuZone = FixedZone.zone2;

    /**
     * Files uploaded to Qiniu are shown from this prefix plus their key; it keeps its trailing
     * slash.
     */
    public static String QiniuImageURL = "http://img.app.example/";

    public static String WX_APPKEY = "YOUR_WX_APPKEY";

}
