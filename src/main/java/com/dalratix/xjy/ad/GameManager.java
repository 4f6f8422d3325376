/*
 * Delivers an oaid value to a callback using the same version rule as GameActivity: on Android Q
 * and later it uses the stored preference value, and otherwise an empty string.
 */
package com.dalratix.xjy.ad;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalratix.xjy.utils.PreferenceUtil;

public class GameManager {
    public static void getOaid(Context context, OaidCallBack oaidCallBack) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String oaid = PreferenceUtil.getString("oaid", "");
            // When no oaid is stored on Q or later, the callback is never invoked, so callers must
            // not wait on it.
            if (!TextUtils.isEmpty(oaid)) {
                oaidCallBack.onSuccess(oaid);
            }
        } else {
            oaidCallBack.onSuccess("");
        }
    }

    public interface OaidCallBack {
        void onSuccess(String oaid);
    }

}
