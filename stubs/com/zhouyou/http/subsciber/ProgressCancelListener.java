// Stand-in for the RxEasyHttp library, written for this project from its callers (not the library source).
package com.zhouyou.http.subsciber;

public interface ProgressCancelListener {
    void onCancelProgress();
}
