package com.dalratix.xjy.utils;

import android.Manifest;

import com.dalratix.xjy.activity.base.BaseActivity;

/**
 * Asks for the camera and storage permissions through the screen's RxPermissions and reports
 * whether all were granted.
 */
public class PermissionsUtils {

    public static void checkCamera(BaseActivity activity, final PermissionsUtilsListener listener) {
        activity.getRxPermissions().request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                listener.onCallBack();
            } else {
                listener.onFail();
            }
        });
    }

    public interface PermissionsUtilsListener {
        void onCallBack();

        void onFail();
    }
}
