package com.dalratix.xjy.bean.common;

/**
 * Reply to a file upload; path is relative to the file host.
 */
public class UploadResponse {

    private String path;

    public String getPath() {
        return path;
    }
}
