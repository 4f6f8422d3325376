/*
 * Robolectric tests that drive the account screens as a user would, against the backend server
 * that AppTestCase starts for each test. They cover password and SMS-code login, registration,
 * password reset, an expired token, the Me tab's profile and avatar, the settings screens,
 * sign-out and the privacy permission rows. Each test taps views, then waits on started intents,
 * toasts, shown texts or the server's stored user. The private helpers consume started intents in
 * order, so a test must look for screens in the order the app asks for them.
 */
package com.dalratix.xjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalratix.xjy.activity.AbountActivity;
import com.dalratix.xjy.activity.CancelUserActivity;
import com.dalratix.xjy.activity.ForgotPasswordActivity;
import com.dalratix.xjy.activity.LoginActivity;
import com.dalratix.xjy.activity.MainActivity;
import com.dalratix.xjy.activity.PhoneLoginActivity;
import com.dalratix.xjy.activity.PrivacyActivity;
import com.dalratix.xjy.activity.RegisterActivity;
import com.dalratix.xjy.activity.SettingActivity;
import com.dalratix.xjy.activity.SettingAlipayActivity;
import com.dalratix.xjy.activity.SettingEmailActivity;
import com.dalratix.xjy.activity.SettingNameActivity;
import com.dalratix.xjy.activity.SplashActivity;
import com.dalratix.xjy.activity.webview.WebViewActivity;
import com.dalratix.xjy.ad.GameActivity;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.dalratix.xjy.utils.Utils;
import com.dalratix.xjy.widget.MyEditTextView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

public class AccountTest extends AppTestCase {
    /**
     * A mobile number the tests sign up; the SMS-login test checks that server.user returns null
     * for it until the successful login.
     */
    private static final String NEW_MOBILE = "13911112222";

    /** The next started activity of this type (others started meanwhile are skipped). */
    private Intent started(Class<?> type) {
        // The one-slot array lets the lambda keep the intent it polled. Each poll consumes one
        // started intent, so intents of other types are dropped and can't be found later.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    /**
     * setText replaces the field's text directly, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks, then idles the main looper (ButterKnife takes one click per main-loop turn). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity a) {
        // The title is a CharSequence, so it is turned into a String for assertEquals.
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    private static String shown(Activity a) {
        // Collects every visible text in the activity's window, so a contains check matches
        // anywhere on that screen rather than in one view.
        return texts(a.getWindow().getDecorView());
    }

    /** Signed out, the main screen asks for a login (checkLogin) and the login screen opens. */
    private LoginActivity loginScreen() {
        MainActivity main = start(MainActivity.class);
        // Signed out, checkLogin returns false and asks for the login screen, which the next line
        // picks up.
        assertFalse(main.checkLogin());
        // The login screen is built from the intent the app started, so any extras the app put on
        // it reach LoginActivity.
        return start(LoginActivity.class, started(LoginActivity.class));
    }

    /** Signed in, the Me tab once it shows the user. */
    private MainActivity meTab() {
        // Signing in before MainActivity is built puts the token into the request header before
        // the first profile request.
        signIn();
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.user_tab);
        // contentEquals is used because getText returns a CharSequence, which may not be a String.
        waitFor(() -> "演示用户".contentEquals(((TextView) main.findViewById(R.id.phone_tv)).getText()));
        return main;
    }

    private void assertSignedInTo(Intent main) {
        // Checks both halves of a successful sign-in: the app went to MainActivity, and a token is
        // stored.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(PreferenceUtil.isLogin());
    }

    @Test
    public void loginValidationToasts() {
        LoginActivity login = loginScreen();
        // Each tap fills one more field, so the checks are met in order: username, then password,
        // then the agreement box.
        tap(login, R.id.id_button_login);
        assertEquals("用户名不能为空", latestToast());
        type(login, R.id.uaername_et, USER);
        tap(login, R.id.id_button_login);
        assertEquals("密码不能为空", latestToast());
        type(login, R.id.password_et, PASSWORD);
        tap(login, R.id.id_button_login);
        assertEquals("请阅读并同意《小鲸鱼用户协议》", latestToast());
        // Lets any request that might have been sent finish before checking that nobody is signed
        // in.
        settle();
        assertFalse(PreferenceUtil.isLogin());
    }

    @Test
    public void passwordLoginShowsTheServersMessageThenSignsIn() {
        LoginActivity login = loginScreen();
        tap(login, R.id.agreement_tv);
        Intent page = started(WebViewActivity.class);
        assertEquals("用户协议", page.getStringExtra("EXTRA_TITLE"));
        // The agreement URL is built from the base file URL that AppTestCase points at the server.
        assertEquals(server.baseUrl() + "static/agreement.html", page.getStringExtra("EXTRA_URL"));
        tap(login, R.id.privacy_agreement_tv);
        assertEquals("隐私协议", started(WebViewActivity.class).getStringExtra("EXTRA_TITLE"));

        type(login, R.id.uaername_et, USER);
        type(login, R.id.password_et, "wrong");
        // The box starts unticked, as the validation test's agreement toast shows; this tick stays
        // for both login attempts below.
        tap(login, R.id.agreement_cb);
        tap(login, R.id.id_button_login);
        // The wrong password goes to the server, and the toast is the server's message, so the
        // test waits for the response.
        waitFor(() -> "用户名或密码错误".equals(latestToast()));
        assertFalse(PreferenceUtil.isLogin());

        type(login, R.id.password_et, PASSWORD);
        tap(login, R.id.id_button_login);
        Intent main = started(MainActivity.class);
        assertSignedInTo(main);
        // A successful login also stores that the agreement was accepted.
        assertTrue(PreferenceUtil.getBoolean("IS_PRIVANCY_AGREEMENT", false));
        // the main screen's Me tab now shows the signed-in user (the token goes on the requests)
        MainActivity home = start(MainActivity.class, main);
        tap(home, R.id.user_tab);
        // The balance is shown with two decimals.
        waitFor(() -> shown(home).contains("演示用户") && shown(home).contains("钱包:88.50"));
    }

    @Test
    public void smsCodeLoginCreatesTheInvitedUser() {
        LoginActivity login = loginScreen();
        tap(login, R.id.phone_login_tv);
        PhoneLoginActivity phone = start(PhoneLoginActivity.class, started(PhoneLoginActivity.class));
        type(phone, R.id.account_et, NEW_MOBILE);
        tap(phone, R.id.agreement_cb);
        TextView getCode = phone.findViewById(R.id.get_code_tv);
        // Clicked without tap(), so the looper is not idled here; the wait below runs it until the
        // countdown has disabled the button.
        getCode.performClick();
        // The second argument of smsCode is the code's kind; this screen's request is the one
        // stored under "0".
        waitFor(() -> server.smsCode(NEW_MOBILE, "0") != null && !getCode.isEnabled());
        assertEquals("验证码已发送", latestToast());
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));

        type(phone, R.id.vercode_et, server.smsCode(NEW_MOBILE, "0"));
        type(phone, R.id.invitecode_et, "1001");
        // A second tick unticks the box ticked above, so this attempt must stop at the agreement
        // toast without creating the user on the server.
        tap(phone, R.id.agreement_cb);
        tap(phone, R.id.id_button_login);
        assertEquals("请阅读并同意《小鲸鱼用户协议》", latestToast());
        assertNull(server.user(NEW_MOBILE));
        // Ticks it again so the next attempt goes through.
        tap(phone, R.id.agreement_cb);
        tap(phone, R.id.id_button_login);
        assertSignedInTo(started(MainActivity.class));
        // The invite code typed above is stored on the new user as inviterId.
        assertEquals("1001", server.user(NEW_MOBILE).get("inviterId").getAsString());
    }

    @Test
    public void registerSignsTheNewUserIn() {
        LoginActivity login = loginScreen();
        tap(login, R.id.register_tv);
        RegisterActivity register = start(RegisterActivity.class, started(RegisterActivity.class));
        type(register, R.id.account_et, NEW_MOBILE);
        tap(register, R.id.get_code_tv);
        // The register screen's code is stored under kind "1".
        waitFor(() -> server.smsCode(NEW_MOBILE, "1") != null);
        type(register, R.id.vercode_et, server.smsCode(NEW_MOBILE, "1"));
        type(register, R.id.password_et, "abc123");
        tap(register, R.id.id_button_login);
        assertSignedInTo(started(MainActivity.class));
        // The toast is read only after MainActivity was asked for, so it is the latest one.
        assertEquals("注册成功", latestToast());
        assertNotNull(server.user(NEW_MOBILE));
    }

    @Test
    public void forgotPasswordSetsANewOneAndSignsIn() {
        LoginActivity login = loginScreen();
        tap(login, R.id.forgot_password_tv);
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, started(ForgotPasswordActivity.class));
        // The same activity is titled differently when opened from settings, as
        // settingsShowTheUserAndOpenEachScreen checks.
        assertEquals("忘记密码", title(forgot));
        type(forgot, R.id.account_et, USER);
        tap(forgot, R.id.get_code_tv);
        // The reset screen's code is stored under kind "2".
        waitFor(() -> server.smsCode(USER, "2") != null);
        type(forgot, R.id.vercode_et, server.smsCode(USER, "2"));
        type(forgot, R.id.password_et, "newpass");
        type(forgot, R.id.re_password_et, "newpass");
        tap(forgot, R.id.id_button_login);
        assertSignedInTo(started(MainActivity.class));
        assertEquals("重置成功", latestToast());

        // Clearing the token signs out without the settings screen, so loginScreen sees checkLogin
        // return false again.
        PreferenceUtil.put("token", null);
        login = loginScreen();
        type(login, R.id.uaername_et, USER);
        type(login, R.id.password_et, "newpass");
        tap(login, R.id.agreement_cb);
        // Signing in with "newpass" shows the reset reached the server and not only the app.
        tap(login, R.id.id_button_login);
        assertSignedInTo(started(MainActivity.class));
    }

    @Test
    public void anExpiredTokenLeadsToTheLoginScreen() {
        PreferenceUtil.put("token", "expired");
        // Puts the stored token into the request headers; without it the requests would still
        // carry the previous header.
        App.refreshHttpHeader();
        MainActivity main = start(MainActivity.class);
        // Opening the Me tab sends a request with the rejected token, and the app answers by
        // opening the login screen with a toast.
        tap(main, R.id.user_tab);
        assertNotNull(started(LoginActivity.class));
        assertTrue(latestToast().contains("Token失效"));
    }

    @Test
    public void profileIsFetchedAgainOnEachResume() {
        signIn();
        // Built with a kept controller rather than start(), so the same instance can be paused and
        // resumed below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main, R.id.user_tab);
        waitFor(() -> shown(main).contains("演示用户"));
        String tab = shown(main);
        // The greeting depends on the time of day, so the expected text is computed from
        // Utils.timeGreeting here, and the message argument shows the whole tab text on failure.
        assertTrue(tab, tab.contains(Utils.timeGreeting()) && tab.contains("钱包:88.50") && tab.contains("鲸豆:120"));
        // the avatar is the server's static/avatar.png (a #9B59B6 square), not the placeholder
        waitFor(() -> {
            Drawable d = ((ImageView) main.findViewById(R.id.icon_iv)).getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(1, 1) == 0xFF9B59B6;
        });

        // With the real name empty, the tab shows the user's phone number instead, as the check
        // below expects.
        server.user(USER).addProperty("realname", "");
        server.setBalance(USER, "10.5");
        // Pausing and resuming must fetch the profile again; the new balance "10.5" is then shown
        // as "10.50".
        controller.pause().resume();
        waitFor(() -> shown(main).contains(USER) && shown(main).contains("钱包:10.50"));
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        MainActivity main = meTab();
        // A real 30 by 30 PNG in the cache directory gives the upload a file to send.
        File file = new File(app.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(main, R.id.icon_iv);
        // Only checks that the picker was asked for; the pick is then delivered through the
        // selector's static listener, as a finished pick would be.
        started(PictureSelectorActivity.class);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The server stores the uploaded file under a path starting with upload/xjy_, which shows
        // the upload finished.
        waitFor(() -> server.user(USER).get("avatar").getAsString().startsWith("upload/xjy_"));
        // the tab keeps the user the server returned
        waitFor(() -> server.user(USER).get("avatar").getAsString().equals(SharedUserInfo.getInstance().getAvatar()));
    }

    @Test
    public void copyQQPutsTheNumberOnTheClipboard() {
        MainActivity main = meTab();
        tap(main, R.id.technical_ll);
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the technical support row copies the QQ number and confirms it with a toast.
        assertEquals("123456789", cm.getText().toString());
        assertEquals("QQ已复制到剪贴板", latestToast());
    }

    @Test
    public void taskRewardEntryOpensTheGameCentre() {
        MainActivity main = meTab();
        // The entry is checked visible first, since a hidden view can still take performClick.
        assertEquals(View.VISIBLE, main.findViewById(R.id.task_reaward_id).getVisibility());
        tap(main, R.id.task_reaward_id);
        // Building the activity from the started intent shows the game centre can open with what
        // the app passed.
        start(GameActivity.class, started(GameActivity.class));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreements() throws Exception {
        MainActivity main = meTab();
        tap(main, R.id.about_id);
        AbountActivity about = start(AbountActivity.class, started(AbountActivity.class));
        // The expected version is read from the package info, so the check holds for any build.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertTrue(shown(about).contains("版本: v" + version));
        tap(about, R.id.agreement_ll);
        // The about screen opens the same agreement page as the login screen.
        assertEquals(server.baseUrl() + "static/agreement.html", started(WebViewActivity.class).getStringExtra("EXTRA_URL"));
        tap(about, R.id.privacy_ll);
        Intent privacy = started(WebViewActivity.class);
        assertEquals("隐私协议", privacy.getStringExtra("EXTRA_TITLE"));
        assertEquals(server.baseUrl() + "static/privacy.html", privacy.getStringExtra("EXTRA_URL"));
    }

    /**
     * Opens settings from the Me tab. When holder is not null it gets the controller, so a test
     * can pause and resume the screen.
     */
    private SettingActivity settings(ActivityController<?>[] holder) {
        MainActivity main = meTab();
        tap(main, R.id.setting_iv);
        // Built directly rather than with start(), to keep the controller for the holder.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup();
        if (holder != null) holder[0] = c;
        // The email appears only after the profile request returns, so this wait means the screen
        // has its data.
        waitFor(() -> shown(c.get()).contains("demo@example.com"));
        return c.get();
    }

    @Test
    public void settingsShowTheUserAndOpenEachScreen() {
        SettingActivity s = settings(null);
        assertTrue(shown(s).contains("演示用户") && shown(s).contains("demo@alipay.example"));
        // Each tap only checks that the matching screen is asked for; started() takes the intents
        // in order, so the checks follow the taps.
        tap(s, R.id.update_password_ll);
        ForgotPasswordActivity change = start(ForgotPasswordActivity.class, started(ForgotPasswordActivity.class));
        // Opened from settings, the forgot-password screen serves as the change-password screen.
        assertEquals("修改密码", title(change));
        tap(s, R.id.cancel_user_ll);
        assertEquals("注销账号", title(start(CancelUserActivity.class, started(CancelUserActivity.class))));
        tap(s, R.id.privacy_ll);
        started(PrivacyActivity.class);
        tap(s, R.id.alipay_account_ll);
        started(SettingAlipayActivity.class);
        tap(s, R.id.avatar_ll);
        started(PictureSelectorActivity.class);
    }

    @Test
    public void nameAndEmailAreSavedAndShownOnReturn() {
        ActivityController<?>[] c = new ActivityController<?>[1];
        SettingActivity s = settings(c);
        tap(s, R.id.name_ll);
        SettingNameActivity name = start(SettingNameActivity.class, started(SettingNameActivity.class));
        ((MyEditTextView) name.findViewById(R.id.name_tv)).setText("新名字");
        tap(name, R.id.submit_lb);
        // The name screen finishes itself after the save, so finishing means the server accepted
        // it.
        waitFor(name::isFinishing);
        assertEquals("设置成功", latestToast());

        tap(s, R.id.email_ll);
        SettingEmailActivity email = start(SettingEmailActivity.class, started(SettingEmailActivity.class));
        // An empty email is rejected with a toast before any request is sent.
        tap(email, R.id.submit_lb);
        assertEquals("邮箱不能为空", latestToast());
        ((MyEditTextView) email.findViewById(R.id.email_tv)).setText("new@example.com");
        tap(email, R.id.submit_lb);
        waitFor(email::isFinishing);
        assertEquals("绑定成功", latestToast());

        // Resuming settings reloads the profile, which must now carry the new name and email.
        c[0].pause().resume();
        waitFor(() -> shown(s).contains("新名字") && shown(s).contains("new@example.com"));
    }

    @Test
    public void signOutClearsTheTokenAndTheMeTab() {
        SettingActivity s = settings(null);
        tap(s, R.id.id_button_logout);
        Intent main = started(MainActivity.class);
        assertFalse(PreferenceUtil.isLogin());
        // Sign-out finishes settings and starts the main screen with CLEAR_TASK, so nothing from
        // the signed-in session stays on the back stack.
        assertTrue(s.isFinishing() && (main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity fresh = start(MainActivity.class, main);
        tap(fresh, R.id.user_tab);
        // There is no text to wait for, so settle lets the tab's loading finish before the
        // signed-out text is checked.
        settle();
        assertTrue(shown(fresh).contains("未登录"));
    }

    @Test
    public void privacyShowsEachPermissionAndWithdrawingConsentRestarts() {
        // Camera is granted before the screen is built, so its row reads as enabled while the
        // album row does not.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SettingActivity s = settings(null);
        // Set to true so the last check shows that withdrawing consent resets it.
        PreferenceUtil.putBoolean("isFirst", true);
        tap(s, R.id.privacy_ll);
        PrivacyActivity p = start(PrivacyActivity.class, started(PrivacyActivity.class));
        assertEquals("已开启", ((TextView) p.findViewById(R.id.camera_tv)).getText().toString());
        assertEquals("去开启", ((TextView) p.findViewById(R.id.album_tv)).getText().toString());
        tap(p, R.id.album_ll);
        // nextStarted is used rather than started(), because this settings intent is matched by
        // its action.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());

        tap(p, R.id.privacy_ll);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("小鲸鱼隐私政策"));
        // Taps the dialog's confirm button, found by its text.
        findText(dialog, "是").performClick();
        // Idles the looper so the click's work runs before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = started(SplashActivity.class);
        // The splash screen starts with CLEAR_TASK and the user is signed out, so the app begins
        // again from consent.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(PreferenceUtil.isLogin());
        assertFalse(PreferenceUtil.getBoolean("isFirst", false));
    }

    /** Answers the permission request that the screen has open, as the user does in Android's prompt. */
    private void answerPermission(Activity a, String permission, boolean grant) {
        // Robolectric records requestPermissions as an activity started for result, so this takes
        // the next one; requests must be answered in the order the screen made them.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // Checks that the request being answered is for the expected permission.
        assertEquals(permission, asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // Granting first keeps the permission check the screen may make in line with the result
        // delivered below.
        if (grant) shadowOf(app).grantPermissions(permission);
        // Delivers the result in the extras Android's permission prompt uses, which the activity
        // reads as its answer.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
    }

    @Test
    public void privacyRowsFollowEachPermissionsOwnAnswer() {
        SettingActivity s = settings(null);
        tap(s, R.id.privacy_ll);
        PrivacyActivity p = start(PrivacyActivity.class, started(PrivacyActivity.class));
        // The screen asks for storage first and camera second, so the answers below follow that
        // order.
        assertEquals("去开启", ((TextView) p.findViewById(R.id.camera_tv)).getText().toString());
        answerPermission(p, Manifest.permission.READ_EXTERNAL_STORAGE, true);
        assertEquals("已开启", ((TextView) p.findViewById(R.id.album_tv)).getText().toString());
        // Denying the camera must leave the album row as granted, since each row shows its own
        // permission's answer.
        answerPermission(p, Manifest.permission.CAMERA, false);
        assertEquals("去开启", ((TextView) p.findViewById(R.id.camera_tv)).getText().toString());
        assertEquals("已开启", ((TextView) p.findViewById(R.id.album_tv)).getText().toString());
    }
}
