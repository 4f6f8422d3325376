/*
 * Serializable holder for a single foreground string.
 */
package com.dalratix.xjy.module.tools.bean;

import java.io.Serializable;

public class UploadIdPhotoResModel implements Serializable {

    private String foreground;

    public String getForeground() {
        return foreground;
    }

    public void setForeground(String foreground) {
        this.foreground = foreground;
    }
}
