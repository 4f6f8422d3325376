package com.dalratix.xjy.module.bdbce.bean;

/**
 * Result of an image effect; image is the processed picture in base64.
 */
public class ColourizeResModel {

    private String image;

    public String getImage() {
        return image;
    }
}
