/*
 * Receives the storage key of a finished upload.
 */
package com.dalratix.xjy.listener;

public interface UploadImageCallback {
    void onSuccess(String key);
}
