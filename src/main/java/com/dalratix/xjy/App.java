/*
 * Sets up process-wide services when the application starts. It keeps a static handle to itself
 * and, on Android 9 and later, gives WebView a separate data directory in secondary processes. It
 * then starts the toast, swipe-back, tag/alias and download helpers and configures the shared
 * EasyHttp client with common headers, timeouts, retries and a signing interceptor. The token
 * header is read from stored preferences at start-up, and refreshHttpHeader sends it again after
 * the stored token changes. A random id is saved in preferences only when the isFirst flag is true
 * and no id is stored yet.
 */
package com.dalratix.xjy;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.webkit.WebView;

import com.dalratix.BuildConfig;
import com.dalratix.xjy.http.CustomSignInterceptor;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.dalratix.xjy.utils.TagAliasOperatorHelper;
import com.dalratix.xjy.utils.Utils;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.x.leo.apphelper.utils.XLeoToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import jfq.wowan.com.myapplication.PlayMeUtil;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class App extends Application {
    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static App instance;

    private final static String TAG = App.class.getName();
    private static final String PROCESS = "com.dalratix.xjy";
    public static Boolean initApp = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before anything else because WebView.setDataDirectorySuffix may only be called
        // before any WebView is used in the process.
        initPieWebView();

        XLeoToast.initXLeoToast(this);
        QMUISwipeBackActivityManager.init(this);

        initHttp();
        initDownload();
        TagAliasOperatorHelper.getInstance().init(this);
        initSDK();
    }

    public void initSDK() {
        // The flag defaults to false, so on a device where it was never saved no id is generated.
        boolean isFirst= PreferenceUtil.getBoolean("isFirst",false);
        // Stand-in for the device identifier (oaid) service: a random id, kept once consent is given.
        if (isFirst && StringUtils.isEmpty(PreferenceUtil.getString("oaid", ""))) {
            // Written only when no id is stored, so an id once saved stays the same on later
            // launches.
            PreferenceUtil.put("oaid", UUID.randomUUID().toString());
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void initDownload(){
        PlayMeUtil.init(this, this.getPackageName() + ".fileprovider");
    }

    /**
     * Builds a header set holding only the current token and adds it to EasyHttp's common headers,
     * so requests sent afterwards carry the new value; a null token becomes an empty string.
     */
    public static void refreshHttpHeader() {
        HttpHeaders headers = new HttpHeaders();
        String token = PreferenceUtil.getToken();
        headers.put("X-Access-Token", StringUtils.trimToEmpty(token));
        EasyHttp.getInstance().addCommonHeaders(headers);  //设置全局公共头
    }

    public void initHttp() {

        EasyHttp.init(this);
        //header不支持中文，不允许有特殊字符
        HttpHeaders headers = new HttpHeaders();
        String credentials = BuildConfig.CLIENT_ID + ":" + BuildConfig.CLIENT_SECRET;
        // The credentials are Base64-encoded with URL-safe letters, no line breaks and no '='
        // padding; a 5-byte input, for example, yields 7 characters instead of 8.
        String auth = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        headers.put("Authorization", auth);
        headers.put("User-Type", "app");
        headers.put("Content-Type", "application/json;charset=UTF-8");
        String token = PreferenceUtil.getToken();
        headers.put("X-Access-Token", StringUtils.trimToEmpty(token));

        headers.put("platform", "android");
        headers.put("appVersion", Utils.getAppVersionName(this));
        headers.put("systemVersion", Utils.getSystemVersion());
        headers.put("systemModel", Utils.getSystemModel());
        headers.put("channel", Utils.getChannel(this));


        HttpParams params = new HttpParams();
        // With 3 retries and a 500 ms delay that grows by 500 ms per attempt, a failing call waits
        // roughly 500, 1000 and 1500 ms between tries.
        EasyHttp.getInstance()
                .setBaseUrl(BuildConfig.API_BASE_URL)
                .debug("EasyHttp", BuildConfig.DEBUG)
                .setReadTimeOut(60 * 1000)
                .setWriteTimeOut(6 * 1000)
                .setConnectTimeout(6 * 1000)
                .setRetryCount(3)//网络不好自动重试3次
                .setRetryDelay(500)//每次延时500ms重试
                .setRetryIncreaseDelay(500)//每次延时叠加500ms
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)//-1表示永久缓存,大于0表示缓存的时间
                .setCacheDiskConverter(new SerializableDiskConverter())//默认缓存使用序列化转化
                .setCacheMaxSize(100 * 1024 * 1024)  //缓存大小为100M
                .setCacheVersion(1)     //缓存版本为1
                .addCommonHeaders(headers)//设置全局公共头
                .addCommonParams(params)//设置全局公共参数
                .addInterceptor(new CustomSignInterceptor());
    }

    /**
     * Android 9 does not let several processes share one WebView data directory, so every process
     * except the main one, whose name equals PROCESS, gets its own suffix.
     */
    private void initPieWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!PROCESS.equals(processName)) {//判断不等于默认进程名称
                // If the process name cannot be found (null) or is blank, getString falls back to
                // the suffix "webdata".
                WebView.setDataDirectorySuffix(getString(processName, "webdata"));
            }

        }
    }


    /**
     * Compares this process's pid with each running application process; returns null when context
     * is null or no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Returns defaultValue when str is null or only whitespace; for example, "  " gives "webdata".
     */
    public String getString(String str, String defaultValue) {
        return isEmpty(str) ? defaultValue : str;
    }

    public boolean isEmpty(String content) {
        return null == content || content.trim().length() == 0;
    }
}
