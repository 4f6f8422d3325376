package com.dalratix.xjy.config;

public class CommonConstant {

    /**
     * Relative image paths are appended straight to this prefix, so it must keep its trailing
     * slash.
     */
    public static String KFileURL = "http://file.sample-app.example/";

    public static String WX_APPKEY = "YOUR_WX_APPKEY";

}
