package com.dalratix.xjy.bean;

/**
 * One phone top-up product; code is sent on to the pre-calculation.
 */
public class MallConfigResModel {

    private String code;
    private String faceValue;
    private String originalPrice;

    public String getCode() {
        return code;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
