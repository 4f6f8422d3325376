// Stand-in for the push service's tag/alias helper that App sets up in onCreate: no push service
// is built in, so init only keeps the application context.
package com.dalratix.xjy.utils;

import android.content.Context;

public class TagAliasOperatorHelper {

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private Context context;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }
}
