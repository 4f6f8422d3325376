// Stand-in for the RxEasyHttp library, written for this project from its callers (not the library source).
package com.zhouyou.http.body;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** Re-posts upload progress to the main thread. */
public abstract class UIProgressResponseCallBack implements ProgressResponseCallBack {
    @Override
    public void onResponseProgress(final long bytesWritten, final long contentLength, final boolean done) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> onUIResponseProgress(bytesWritten, contentLength, done));
    }

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
