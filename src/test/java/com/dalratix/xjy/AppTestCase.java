package com.dalratix.xjy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import com.dalratix.xjy.config.CommonConstant;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.bean.login.LoginResponse;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qiniu.android.common.Zone;
import com.zhouyou.http.EasyHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app (Application from the manifest) against a fresh backend stand-in on a free loopback
 * port; the EasyHttp base URL and the file URL are pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String USER = "13800000000";
    protected static final String PASSWORD = "123456";

    protected BackendServer server;
    protected App app;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife re-enables clicks through a posted runnable, which a test's end may drop.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        resetPictureSelectorClock();
        server = BackendServer.start(0);
        app = (App) RuntimeEnvironment.getApplication();
        EasyHttp.getInstance().setBaseUrl(server.baseUrl() + "api/").setRetryCount(0);
        CommonConstant.KFileURL = server.baseUrl();
        CommonConstant.QiniuImageURL = server.baseUrl() + "qiniu/";
        CommonConstant.QiniuZone = qiniuZone(server.baseUrl() + "qiniu/");
    }

    /** The stand-in's Qiniu form upload as a zone: plain HTTP on this machine. */
    protected static Zone qiniuZone(String url) {
        return new Zone() {
            @Override
            public String upHost(String token, boolean useHttps, String frozenDomain) {
                return url;
            }

            @Override
            public void frozenDomain(String upHostUrl) {
            }

            @Override
            public void preQuery(String token, QueryHandler complete) {
                complete.onSuccess();
            }

            @Override
            public boolean preQuery(String token) {
                return true;
            }
        };
    }

    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * PictureSelector drops a gallery or preview opened within 800 ms of wall-clock time after the
     * last one, across tests too: a tap that follows a pick calls this first.
     */
    protected static void resetPictureSelectorClock() {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds (requests finish on
     * other threads).
     */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A URL on this machine where nothing listens. */
    protected static String closedUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /** Runs the action with the backend out of reach. */
    protected void offline(Runnable action) throws IOException {
        EasyHttp.getInstance().setBaseUrl(closedUrl() + "api/");
        try {
            action.run();
        } finally {
            EasyHttp.getInstance().setBaseUrl(server.baseUrl() + "api/");
        }
    }

    /** Lets pending requests and their callbacks finish. */
    protected void settle() {
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the app's own login request and stores the token as loginSuccess does. */
    protected void signIn() {
        final LoginResponse[] result = new LoginResponse[1];
        XJYHttp.login(app, USER, PASSWORD, new XJYProgressCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                result[0] = response;
            }
        });
        waitFor(() -> result[0] != null);
        PreferenceUtil.put("token", result[0].getToken());
        App.refreshHttpHeader();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** The next activity the app asked to start, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text under the view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The first visible view under root showing exactly this text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
