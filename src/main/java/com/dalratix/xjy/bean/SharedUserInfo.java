/*
 * Keeps one process-wide UserInfo in a static field and refreshes it from the network. getInstance
 * lazily creates an empty UserInfo and setInstance replaces it. getUserInfo and getUser each fetch
 * a UserInfo, store it as the shared instance and then pass it to the optional callback.
 */
package com.dalratix.xjy.bean;

import android.content.Context;

import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.PreferenceUtil;

public class SharedUserInfo {

    private static UserInfo mUserInfo;

    private SharedUserInfo() {

    }

    /**
     * Before any fetch has stored data this returns an empty UserInfo rather than null, so a null
     * check cannot tell callers that nothing has loaded yet.
     */
    public static UserInfo getInstance() {
        if (mUserInfo == null) {
            synchronized (SharedUserInfo.class) {
                if (mUserInfo == null) {
                    mUserInfo = new UserInfo();
                }
            }
        }
        return mUserInfo;
    }

    /**
     * Replaces the shared object outright and accepts null; after a null, the next getInstance
     * creates a fresh empty one.
     */
    public static void setInstance(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public static void getUserInfo(Context context, GetUseCallBack getUseCallBack) {
        boolean isLogin = PreferenceUtil.isLogin();
        // Without a login no request is sent and the callback is never called.
        if (!isLogin) {
            return;
        }
        XJYHttp.userInfo(context, new XJYProgressCallBack<UserInfo>(context) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The shared instance is updated before the callback runs, so getInstance inside
                // the callback already returns the new data.
                SharedUserInfo.setInstance(userInfo);
                if (getUseCallBack != null)
                    getUseCallBack.success(userInfo);
            }
        });

    }

    /**
     * Same flow as getUserInfo, but the data comes from XJYHttp.getUser.
     */
    public static void getUser(Context context, GetUseCallBack getUseCallBack) {
        boolean isLogin = PreferenceUtil.isLogin();
        if (!isLogin) {
            return;
        }
        XJYHttp.getUser(context, new XJYProgressCallBack<UserInfo>(context) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                SharedUserInfo.setInstance(userInfo);
                if (getUseCallBack != null)
                    getUseCallBack.success(userInfo);
            }
        });
    }

    public interface GetUseCallBack {
        void success(UserInfo userInfo);
    }
}
