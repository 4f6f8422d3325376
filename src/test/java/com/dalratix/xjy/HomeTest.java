/*
 * Robolectric tests of the home screen in MainActivity: the banner, the notice ticker, the startup
 * log, the game entries that depend on the app config, the tool grid and the screens its cells
 * open. Each test reaches the screen through home(), which blocks until the notice row and the
 * grid are drawn. A tap goes through cell() and tap(). tap() settles the looper and returns the
 * next started intent without launching it, so a test that must look at the target screen starts
 * it itself with start(). The server field's records (logs, users) show what the app sent.
 */
package com.dalratix.xjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.activity.LoginActivity;
import com.dalratix.xjy.activity.MainActivity;
import com.dalratix.xjy.activity.WebContentActivity;
import com.dalratix.xjy.activity.home.TopicListActivity;
import com.dalratix.xjy.bean.AppConfig;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.module.bdbce.activity.ImageEffectActivity;
import com.dalratix.xjy.module.tools.activity.IDPhotoActivity;
import com.dalratix.xjy.module.tools.activity.ImageRecActivity;
import com.dalratix.xjy.module.tools.activity.OCRActivity;
import com.dalratix.xjy.module.tools.activity.PTResultActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.PlaceholderActivity;

public class HomeTest extends AppTestCase {

    /**
     * Starting the activity is not enough on its own: the test waits until the notice row is
     * visible and the "拼图" label is on screen. Only then is the grid filled, so later cell()
     * lookups do not miss entries that are still loading.
     */
    private MainActivity home() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.notice_ll).getVisibility() == View.VISIBLE
                && findText(main.getWindow().getDecorView(), "拼图") != null);
        return main;
    }

    /** The grid cell showing this name (the view that takes the tap). */
    private static View cell(Activity a, String name) {
        TextView text = findText(a.getWindow().getDecorView(), name);
        // Returns null when the label is absent, which lets tests assert with assertNull that an
        // entry is hidden; the label's parent is used because it is the view that handles the
        // click.
        return text == null ? null : (View) text.getParent();
    }

    private Intent tap(Activity a, String name) {
        // The label must exist: a missing entry makes cell() return null and this line throw
        // NullPointerException; the result may be null when the click starts nothing.
        cell(a, name).performClick();
        settle();
        return nextStarted();
    }

    private static void idleFor(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due in that
        // span, for example the ticker's step after 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /**
     * Depth-first walk that adds v itself and every ImageView below it to out and returns out, so
     * callers pass a fresh list.
     */
    private static List<ImageView> images(View v, List<ImageView> out) {
        if (v instanceof ImageView) out.add((ImageView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) images(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void bannerShowsTheServersImages() {
        MainActivity main = home();
        Banner banner = main.findViewById(R.id.banner);
        // getRealCount() must match the three banner entries the server returns.
        assertEquals(3, banner.getAdapter().getRealCount());
        // no placeholder is set: a drawable appears only once KFileURL + path has loaded from the server
        waitFor(() -> images(banner, new ArrayList<>()).stream().anyMatch(iv -> iv.getDrawable() != null));
    }

    @Test
    public void noticeTickerCyclesAndATapOpensTheShownNotice() {
        MainActivity main = home();
        TextView ticker = main.findViewById(R.id.looperview);
        assertEquals("欢迎使用", ticker.getText().toString());
        // After 3000 ms the ticker has moved from the first notice to the second, so the tap below
        // must open the second notice and not the first.
        idleFor(3000);
        assertEquals("功能更新", ticker.getText().toString());
        ticker.performClick();
        Intent intent = nextStarted();
        assertEquals(WebContentActivity.class.getName(), intent.getComponent().getClassName());
        WebContentActivity page = start(WebContentActivity.class, intent);
        assertEquals("功能更新", title(page));
        assertEquals("新增人像动漫化与自定义风格。", texts(page.findViewById(R.id.content_tv)).trim());
    }

    @Test
    public void startupLogIsSentOncePerProcess() {
        // Clearing the flag makes this test's first home() count as a process start; the second
        // home() must not send another log, so exactly one entry remains.
        App.initApp = false;
        home();
        // The log is sent in the background, so the test waits for it before it opens the screen a
        // second time.
        waitFor(() -> server.logs().size() == 1);
        home();
        assertEquals(1, server.logs().size());
        assertEquals("小鲸鱼APP启动", server.logs().get(0));
    }

    @Test
    public void appConfigIsKeptAndAddsTheGameEntries() {
        MainActivity main = home();
        waitFor(() -> cell(main, "天天领奖") != null);
        assertNotNull(cell(main, "游戏试玩"));
        // Once the config has arrived, money_ll is hidden and the agreement URL is the server's
        // baseUrl plus "static/agreement.html", which shows the app kept the config the server
        // sent.
        assertEquals(View.GONE, main.findViewById(R.id.money_ll).getVisibility());
        assertEquals(server.baseUrl() + "static/agreement.html", AppConfig.getInstance().appConfigResModel.getAgreementUrl());
    }

    @Test
    public void buildUnderReviewGetsNoGameEntries() {
        // the server lists "1.0.0:review" among its verChannels
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The package info is changed before home() so that the app reads version "1.0.0" and
        // channel "review" when it starts.
        info.versionName = "1.0.0";
        info.applicationInfo.metaData.putString("InstallChannel", "review");
        MainActivity main = home();
        // money_ll is hidden once the config has arrived, on either branch
        waitFor(() -> main.findViewById(R.id.money_ll).getVisibility() == View.GONE);
        assertNull(cell(main, "游戏试玩"));
        assertNull(cell(main, "天天领奖"));
    }

    @Test
    public void gridOpensEachEntrysScreen() {
        MainActivity main = home();
        // Each row holds the label, the expected activity class and the expected "type" extra
        // (null where none is sent); both image entries open ImageEffectActivity and differ only
        // by "txtx" or "txzq".
        String[][] entries = {{"图像特效", ImageEffectActivity.class.getName(), "txtx"},
                {"图像增强", ImageEffectActivity.class.getName(), "txzq"},
                {"智能图像识别", ImageRecActivity.class.getName(), null},
                {"拍证件照", IDPhotoActivity.class.getName(), null},
                {"趣玩测评", TopicListActivity.class.getName(), null},
                {"OCR文本识别", OCRActivity.class.getName(), null}};
        for (String[] e : entries) {
            Intent intent = tap(main, e[0]);
            // The label is the assertion message, so a failure names the entry that opened the
            // wrong screen.
            assertEquals(e[0], e[1], intent.getComponent().getClassName());
            assertEquals(e[0], e[2], intent.getStringExtra("type"));
        }
    }

    @Test
    public void topicListLoadsRefreshesAndPages() {
        Intent intent = tap(home(), "趣玩测评");
        // tap() only returns the intent, so the list screen is launched here from that intent.
        TopicListActivity list = start(TopicListActivity.class, intent);
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // The first page holds two topics; the screen text is passed as the message so a failed
        // check prints what was shown.
        waitFor(() -> recycler.getAdapter().getItemCount() == 2);
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("你的性格色彩") && shown.contains("十道题看看你是哪种颜色") && shown.contains("128"));
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // idleFor lets the refresh layout's delayed work run before settle(); a refresh reloads
        // page 1 and replaces it, so the count stays at 2.
        refresh.autoRefresh();
        idleFor(1500);
        settle();
        assertEquals(2, recycler.getAdapter().getItemCount());
        refresh.autoLoadMore();
        idleFor(1500);
        settle();
        // page 2 is empty: the first page stays
        assertEquals(2, recycler.getAdapter().getItemCount());
    }

    /**
     * Native graphics mode gives real pixels to the 40×40 PNG written here and to the joined image
     * that the result screen decodes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void puzzleJoinsThePickedPhotosIntoTheResultScreen() throws Exception {
        MainActivity main = home();
        cell(main, "拼图").performClick();
        settle();
        // The puzzle cell starts its picker for a result, so that start is read with
        // getNextStartedActivityForResult and not with nextStarted().
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File file = new File(app.getCacheDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sending the picker's own intent back with receiveResult routes RESULT_OK and the file
        // URI to the request that started it.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        Intent result = nextStarted();
        assertEquals(PTResultActivity.class.getName(), result.getComponent().getClassName());
        Photo photo = result.getParcelableExtra("photo");
        // The Photo extra must point to a file the app wrote with content, not to an empty path.
        assertTrue(new File(photo.path).length() > 0);
        PTResultActivity screen = start(PTResultActivity.class, result);
        assertEquals("拼图", title(screen));
        assertNotNull(((ImageView) screen.findViewById(R.id.result_iv)).getDrawable());
    }

    @Test
    public void gameEntriesAskForSignInThenOpenTheSdks() {
        MainActivity main = home();
        waitFor(() -> cell(main, "天天领奖") != null);
        // Before sign-in, both game entries send the user to LoginActivity.
        for (String name : new String[]{"游戏试玩", "天天领奖"}) {
            assertEquals(LoginActivity.class.getName(), tap(main, name).getComponent().getClassName());
        }
        signIn();
        String id = server.user(USER).get("id").getAsString();
        MainActivity signedIn = home();
        // The wait holds until SharedUserInfo has the server's id for USER and the game entries
        // are back on the new screen.
        waitFor(() -> id.equals(SharedUserInfo.getInstance().getId()) && cell(signedIn, "天天领奖") != null);
        // Each row holds the label and the EXTRA_SDK value it must carry; EXTRA_USER must be the
        // signed-in id for both.
        for (String[] e : new String[][]{{"游戏试玩", "IBX 任务"}, {"天天领奖", "多游 任务"}}) {
            Intent sdk = tap(signedIn, e[0]);
            assertEquals(PlaceholderActivity.class.getName(), sdk.getComponent().getClassName());
            assertEquals(e[1], sdk.getStringExtra(PlaceholderActivity.EXTRA_SDK));
            assertEquals(id, sdk.getStringExtra(PlaceholderActivity.EXTRA_USER));
        }
    }
}
