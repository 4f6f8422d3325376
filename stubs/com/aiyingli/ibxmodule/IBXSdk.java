// Stand-in for the IBX task SDK: init keeps the user id, start opens the placeholder screen.
package com.aiyingli.ibxmodule;

import android.content.Context;

import stub.PlaceholderActivity;

public class IBXSdk {
    private static final IBXSdk INSTANCE = new IBXSdk();
    private String userId;

    public static IBXSdk getInstance() {
        return INSTANCE;
    }

    public IBXSdk init(Context application, String appId, String appKey, String userId) {
        this.userId = userId;
        return this;
    }

    public IBXSdk setOAIDInfo(String certFile, String libName, int version) {
        return this;
    }

    public void start(Context context) {
        PlaceholderActivity.open(context, "IBX 任务", userId);
    }
}
