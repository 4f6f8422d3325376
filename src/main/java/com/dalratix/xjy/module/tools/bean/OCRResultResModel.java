package com.dalratix.xjy.module.tools.bean;

/**
 * Text recognised in an uploaded picture.
 */
public class OCRResultResModel {

    private String text;

    public String getText() {
        return text;
    }
}
