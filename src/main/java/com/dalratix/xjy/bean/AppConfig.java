package com.dalratix.xjy.bean;

import android.content.Context;

/**
 * Process-wide holder of the app settings. appConfigResModel starts as a default model, so it is
 * never null unless a caller sets it so.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public AppConfigResModel appConfigResModel = new AppConfigResModel();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getPrivacyUrl(Context context) {
        AppConfigResModel model = appConfigResModel != null ? appConfigResModel : new AppConfigResModel();
        return model.getPrivacyUrl();
    }
}
