package com.dalratix.xjy.bean;

/**
 * Home banner item; image is a path relative to the file host.
 */
public class BannerBean {

    private String image;

    public String getImage() {
        return image;
    }
}
