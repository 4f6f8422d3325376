/*
 * Checks the first-launch consent dialog on SplashActivity. Accepting stores isFirst and leads to
 * MainActivity, later launches go straight there without the dialog, and declining only finishes
 * the splash screen.
 */
package com.dalratix.xjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.dalratix.xjy.activity.MainActivity;
import com.dalratix.xjy.activity.SplashActivity;
import com.dalratix.xjy.activity.webview.WebViewActivity;
import com.dalratix.xjy.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppTestCase {

    @Test
    public void consentThenMainScreenAndLaterLaunchesSkipTheDialog() {
        SplashActivity splash = start(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> splash.isFinishing());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Accepting stores isFirst as true, which is what lets later launches skip the dialog.
        assertTrue(PreferenceUtil.getBoolean("isFirst", false));

        MainActivity activity = start(MainActivity.class, main);
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("首页") && shown.contains("消息") && shown.contains("我的"));

        // Clearing the remembered dialog lets the null check below prove that the second launch
        // showed none.
        ShadowAlertDialog.reset();
        SplashActivity again = start(SplashActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        waitFor(() -> again.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void declineClosesTheAppAndLinksOpenTheirPages() {
        SplashActivity splash = start(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The privacy link inside the dialog opens WebViewActivity with its title and a URL.
        findText(dialog.getWindow().getDecorView(), "隐私协议").performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私协议", page.getStringExtra("EXTRA_TITLE"));
        assertNotNull(page.getStringExtra("EXTRA_URL"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(splash.isFinishing());
        // Declining stores nothing and starts no screen; the splash screen just finishes.
        assertFalse(PreferenceUtil.getBoolean("isFirst", false));
        assertNull(nextStarted());
    }
}
