// Stand-in for the apphelper library's XLeoToast: a plain android.widget.Toast with the app context.
package com.x.leo.apphelper.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class XLeoToast {
    private static Context context;

    public static void initXLeoToast(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** Shows a short toast; called from any thread, shown on the main thread. */
    public static void showMessage(final String message) {
        if (context == null) return;
        Runnable show = () -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
