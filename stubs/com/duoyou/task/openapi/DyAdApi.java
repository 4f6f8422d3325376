// Stand-in for the Duoyou task SDK's DyAdApi: jumpAdList opens the placeholder screen.
package com.duoyou.task.openapi;

import android.content.Context;

import stub.PlaceholderActivity;

public class DyAdApi {
    private static final DyAdApi INSTANCE = new DyAdApi();

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void jumpAdList(Context context, String userId, int type) {
        PlaceholderActivity.open(context, "多游 任务", userId);
    }
}
