// Stand-in for the Wowan game SDK's PlayMeUtil: openIndex opens the placeholder screen.
package jfq.wowan.com.myapplication;

import android.content.Context;

import stub.PlaceholderActivity;

public class PlayMeUtil {
    /** The SDK's download set-up (FileProvider authority); the placeholder downloads nothing. */
    public static void init(Context context, String fileProviderAuthority) {
    }

    public static void openIndex(Context context, String cid, String userId, String deviceId, String oaid, String key) {
        PlaceholderActivity.open(context, "Wowan 游戏", userId);
    }
}
