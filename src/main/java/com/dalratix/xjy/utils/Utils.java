/*
 * Assorted app and device helpers: reading text assets, dimming an activity with an overlay,
 * querying the version name, device id and install channel, choosing a greeting by hour, comparing
 * dotted versions, matching the running version and channel against a list, and opening the
 * dialer. Each method is static and stands on its own, except isVer, which builds its lookup key
 * from getAppVersionName and getChannel.
 */
package com.dalratix.xjy.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Utils {
    String cityJsonStr = "";

    /**
     * 读取json数据
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Lines are joined without separators, so line breaks are lost. On an IOException,
            // whatever was read so far is returned, which is empty when the asset is missing.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * 设置页面的透明度
     *
     * @param bgAlpha 1表示不透明
     */
    @SuppressLint("NewApi")
    public static void setBackgroundAlpha(final Context context, float bgAlpha) {
        // context must be an Activity or the cast fails. Only exactly 1 clears the dim; any other
        // value adds a black overlay.
        if (bgAlpha == 1) {
            clearDim((Activity) context);
        } else {
            applyDim((Activity) context, bgAlpha);
        }
    }

    /**
     * 背景变暗
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static void applyDim(@NonNull Activity act, float dimAmount) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The dim is drawn on the root view's overlay, which exists only from API 18, hence
            // the version check.
            ViewGroup parent = (ViewGroup) act.getWindow().getDecorView().getRootView();
            Drawable dim = new ColorDrawable(Color.BLACK);
            // Bounds use the root's current size, so a call before layout gives a zero-sized,
            // invisible dim.
            dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
            // dimAmount is scaled to a 0..255 alpha, so 0.5 becomes 127. Each call adds another
            // layer, so repeated calls darken further until clearDim runs.
            dim.setAlpha((int) (dimAmount * 255));
            parent.getOverlay().add(dim);
        }
    }

    /**
     * 清除背景变暗
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static void clearDim(@NonNull Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup parent = (ViewGroup) act.getWindow().getDecorView().getRootView();
            ViewGroupOverlay overlay = parent.getOverlay();
            // Removes every drawable in the root overlay, not only the dim layers.
            overlay.clear();
        }
    }

    /**
     * 获取APP版本名
     */
    public static String getAppVersionName(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        String version = "";
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays an empty string when the package info cannot be read.
        return version;
    }

    /**
     * 获取手机系统版本号
     *
     * @return
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取手机deviceId
     *
     * @return
     */
    public static String getDeviceId(Context context) {
        String str = "";
        try {
            if (context == null)
                return "";
            int permissionState = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The telephony id is read only when READ_PHONE_STATE is granted.
            if (tm != null && permissionState == PackageManager.PERMISSION_GRANTED) {
                str = tm.getDeviceId();
            }
            // On API 29 and later an empty result falls back to ANDROID_ID; on older versions
            // without the permission the method returns an empty string.
            if (TextUtils.isEmpty(str) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                str = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception also falls back to ANDROID_ID.
            str = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return str;
    }

    /**
     * 根据当前时间进行打招呼
     *
     * @return 根据时间返回"早上好"、"中午好"、"下午好"、"晚上好"字符串
     */
    public static String timeGreeting() {
        String timeGreeting = "";
        int timeOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 1 to 5 get the late-night message with the hour inserted, so 3 puts 3 in the text.
        // Hours 6 to 10 get the morning greeting, 11 to 12 noon and 13 to 17 afternoon. Hours 18
        // to 23, and hour 0, fall through to the evening greeting.
        if (timeOfDay > 0 && timeOfDay < 6) {
            timeGreeting = "现在是凌晨" + timeOfDay + "点,注意休息呗";
        } else if (timeOfDay >= 6 && timeOfDay < 11) {
            timeGreeting = "Hi,早上好吖";
        } else if (timeOfDay >= 11 && timeOfDay < 13) {
            timeGreeting = "Hi,中午好吖";
        } else if (timeOfDay >= 13 && timeOfDay < 18) {
            timeGreeting = "Hi,下午好吖";
        } else {
            timeGreeting = "Hi,晚上好吖";
        }
        return timeGreeting;
    }

    /*** 版本比较
     *
     * @param version
     *            当前APP版本
     * @param otherVersion
     *            要对比的APP版本
     * @return true,有新版本更新 false,无需更新
     */
    public static  boolean checkVersion(String version, String otherVersion) {

        // Returns true only when version is strictly greater than otherVersion.
        if (StringUtils.isEmpty(version) || StringUtils.isEmpty(otherVersion)) {
            return false;
        }
        // 判断是否要更新，版本格式1.1.2，必须保证是这种格式，否则会出错
        String[] version1Array = version.split("\\.");
        String[] version2Array = otherVersion.split("\\.");
        // 判断版本号格式
        if (version1Array.length != 3 || version2Array.length != 3) {
            // Anything other than exactly three parts returns false, as "1.2" does; a non-numeric
            // part such as "1.2.a" passes this check and makes parseInt throw.
            return false;
        }

        int len = version1Array.length;
        // Compares the parts numerically from the left and stops at the first difference:
        // ("1.10.0", "1.9.0") gives true because 10 > 9, and equal versions give false.
        for (int i = 0; i < len; i++) {
            int versionNum1 =  Integer.parseInt(version1Array[i]);
            int versionNum2 =  Integer.parseInt(version2Array[i]);
            if (versionNum1 > versionNum2) {
                return true;
            } else if (versionNum1 < versionNum2) {
                return false;
            }
        }

        return false;
    }


    /**
     * 获取渠道名
     *
     * @param context 上下文
     * @return 渠道名
     */
    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        String channel = "";
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Reads the InstallChannel meta-data entry from the manifest; a missing or
                        // non-string value yields null and falls through to the empty result.
                        channel = applicationInfo.metaData.getString("InstallChannel");
                        if (!TextUtils.isEmpty(channel)) {
                            return channel;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty string covers missing meta-data and any lookup error.
        return "";
    }

    public  static   Boolean isVer(Context context,List<String> versions){
         try {
             // An empty channel still forms a key, for example "1.0.3:".
             String appVersionName = Utils.getAppVersionName(context);
             String channel = Utils.getChannel(context);
             // Looks for an entry "versionName:channel". With version 1.0.3 and channel chA,
             // ["1.0.3:chA", "1.0.4:chB"] matches; a null list matches nothing.
             if(versions != null && versions.contains(appVersionName+":"+channel)){
                 return  true;
             }else{
                 return  false;
             }
         }  catch (Exception e) {
             // A failure during the lookup counts as a match.
             return true;
         }


    }


    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
