/*
 * Drives several secondary screens end to end through AppTestCase. Most tests sign in, start an
 * activity, tap views found by id or by their shown text, and then check toasts, the intents
 * queued for launch, and what a newly started screen loads back. Started intents are taken off one
 * shared queue in the order the taps produced them. Screens that save data, such as the resume
 * editors, are checked by starting a new ResumeActivity afterwards instead of by reading the
 * editor.
 */
package com.dalratix.xjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.activity.MyInviteActvity;
import com.dalratix.xjy.activity.ResumeActivity;
import com.dalratix.xjy.activity.ResumeBaseInfoActivity;
import com.dalratix.xjy.activity.ResumeEduActivity;
import com.dalratix.xjy.activity.ResumeWorkActivity;
import com.dalratix.xjy.activity.SplashActivity;
import com.dalratix.xjy.ad.GameActivity;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.config.CommonConstant;
import com.dalratix.xjy.game.GameListActivity;
import com.dalratix.xjy.sys.activity.SysPartJobAvtivity;
import com.dalratix.xjy.sys.activity.SysPartJobEditAvtivity;
import com.dalratix.xjy.sys.activity.SysPhoneJobActivity;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.Zone;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import stub.PlaceholderActivity;

public class OtherScreensTest extends AppTestCase {

    @Test
    public void inviteListTapDialsTheInvitedUser() {
        signIn();
        MyInviteActvity activity = start(MyInviteActvity.class);
        View root = activity.getWindow().getDecorView();
        // The other invited number must be listed as well, so the rows have loaded before one of
        // them is searched for.
        assertTrue(texts(root), texts(root).contains("13700000002"));
        ((View) findText(root, "13900000001").getParent()).findViewById(R.id.user_phone_iv).performClick();
        // peekStarted only looks at the queue, so the dial intent is still there for nextStarted
        // to take.
        waitFor(() -> peekStarted() != null);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void resumeShowsBaseInfoAndEntries() {
        signIn();
        String shown = texts(start(ResumeActivity.class).getWindow().getDecorView());
        // Each string only has to appear somewhere in the window's joined texts; order and
        // position are not checked.
        for (String s : new String[]{"已毕业", "175cm", "手机: 13800000000", "深圳", "示例大学", "2016-09-01 - 2020-06-30", "本科/大专", "示例科技有限公司"})
            assertTrue(shown, shown.contains(s));
    }

    @Test
    public void baseInfoEditIsSaved() {
        signIn();
        // The editor is started with the intent the resume screen sent for its base-info row, so
        // its extras are the ones the app builds.
        ResumeBaseInfoActivity editor = start(ResumeBaseInfoActivity.class, openFromResume(R.id.baseinfo_ll));
        assertEquals("深圳", text(editor, R.id.city_et));
        editor.findViewById(R.id.city_et).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming the city picker as it opens must change the field from 深圳 to 北京.
        confirmDialog();
        assertEquals("北京", text(editor, R.id.city_et));
        editor.findViewById(R.id.birthday_et).performClick();
        // The birthday picker is confirmed without a wait, so it must already be showing when the
        // click returns.
        confirmDialog();
        ((EditText) editor.findViewById(R.id.name_et)).setText("新名字");
        findText(editor.getWindow().getDecorView(), "保存").performClick();
        waitFor(editor::isFinishing);
        assertEquals("保存成功", latestToast());
        // A new resume screen must show the saved city, so the value reached the server and not
        // only the editor.
        String shown = texts(start(ResumeActivity.class).getWindow().getDecorView());
        assertTrue(shown, shown.contains("北京"));
    }

    @Test
    public void avatarIsUploadedToStorageShownAndSavedWithTheResume() throws Exception {
        signIn();
        ResumeBaseInfoActivity editor = start(ResumeBaseInfoActivity.class, openFromResume(R.id.baseinfo_ll));
        // A 30x30 PNG in which every pixel is 0xff2e86c1, so showsAvatar can recognise it from a
        // single pixel.
        File file = new File(app.getCacheDir(), "avatar.png");
        Bitmap face = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        face.eraseColor(0xff2e86c1);
        try (FileOutputStream out = new FileOutputStream(file)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.findViewById(R.id.avatar_iv).performClick();
        // The tap only opens the gallery; the pick is delivered below through the library's static
        // result listener instead of through the gallery screen.
        assertEquals(PictureSelectorActivity.class.getName(), nextStarted().getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // QiniuZone is a static field, so its value is kept in standIn and put back before the
        // second pick; pointing it at closedUrl() makes the first upload fail and show its toast.
        Zone standIn = CommonConstant.QiniuZone;
        CommonConstant.QiniuZone = qiniuZone(closedUrl());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitFor(() -> "图片上传失败".equals(latestToast()));
        CommonConstant.QiniuZone = standIn;
        // The same media is handed over again with the zone restored, and this time the editor
        // must show the picture.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitFor(() -> showsAvatar(editor));
        findText(editor.getWindow().getDecorView(), "保存").performClick();
        waitFor(editor::isFinishing);
        ResumeActivity resume = start(ResumeActivity.class);
        waitFor(() -> showsAvatar(resume));
    }

    /**
     * True only when the avatar view holds a bitmap whose pixel (1,1) has the avatar test's fill
     * color, so a placeholder or any other image fails.
     */
    private static boolean showsAvatar(Activity a) {
        Drawable d = ((ImageView) a.findViewById(R.id.avatar_iv)).getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(1, 1) == 0xff2e86c1;
    }

    @Test
    public void educationEditedAndWorkAdded() {
        signIn();
        ResumeActivity resume = start(ResumeActivity.class);
        ((View) findText(resume.getWindow().getDecorView(), "示例大学").getParent()).performClick();
        Intent edit = nextStarted();
        assertNotNull(edit.getSerializableExtra("resumeEdu"));
        ResumeEduActivity edu = start(ResumeEduActivity.class, edit);
        ((EditText) edu.findViewById(R.id.school_et)).setText("第二大学");
        findText(edu.getWindow().getDecorView(), "保存").performClick();
        waitFor(edu::isFinishing);

        // The first resume screen stays open while the education editor runs, so the add-work row
        // is tapped on that same instance.
        findText(resume.getWindow().getDecorView(), "+ 添加工作经历").performClick();
        ResumeWorkActivity work = start(ResumeWorkActivity.class, nextStarted());
        ((EditText) work.findViewById(R.id.companyName_et)).setText("新公司");
        work.findViewById(R.id.startTime_et).performClick();
        confirmDialog();
        work.findViewById(R.id.endTime_et).performClick();
        confirmDialog();
        findText(work.getWindow().getDecorView(), "保存").performClick();
        waitFor(work::isFinishing);

        String shown = texts(start(ResumeActivity.class).getWindow().getDecorView());
        // The edited school replaces the old one instead of being added, and the new job is listed
        // next to the existing one.
        assertTrue(shown, shown.contains("第二大学") && !shown.contains("示例大学") && shown.contains("新公司") && shown.contains("示例科技有限公司"));
    }

    @Test
    public void gameCentreOpensWowanWithTheOaidAfterConsent() {
        // After consent is given, the main looper is moved on ten seconds so the oaid preference
        // can be stored before the game screen is used.
        start(SplashActivity.class);
        confirmDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(PreferenceUtil.getString("oaid", "").isEmpty());
        signIn();
        GameActivity game = start(GameActivity.class);
        while (nextStarted() != null) ;
        game.findViewById(R.id.bottom1_ll).performClick();
        Intent opened = nextStarted();
        // The SDK screen is reached as PlaceholderActivity, and its EXTRA_SDK extra names the SDK
        // that was asked for.
        assertEquals(PlaceholderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Wowan 游戏", opened.getStringExtra(PlaceholderActivity.EXTRA_SDK));
    }

    @Test
    public void miniGameListLaunchesTheSdkWithTheUser() {
        signIn();
        // Loads the profile into SharedUserInfo and waits for its id, which the game list passes
        // on as EXTRA_USER.
        SharedUserInfo.getUserInfo(app, null);
        waitFor(() -> SharedUserInfo.getInstance().getId() != null);
        GameListActivity list = start(GameListActivity.class);
        ViewGroup games = list.findViewById(R.id.rl_view_gamelist);
        games.getChildAt(0).performClick();
        Intent opened = nextStarted();
        assertEquals("LzLittleGame 小游戏", opened.getStringExtra(PlaceholderActivity.EXTRA_SDK));
        assertEquals(server.user(USER).get("id").getAsString(), opened.getStringExtra(PlaceholderActivity.EXTRA_USER));
    }

    @Test
    public void partJobsPageEditAndDelete() {
        signIn();
        SysPartJobAvtivity jobs = start(SysPartJobAvtivity.class);
        RecyclerView list = jobs.findViewById(R.id.recyclerView);
        // The server holds three part-time jobs for this user.
        assertEquals(3, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = jobs.findViewById(R.id.refreshLayout);
        // Starts a load-more right away; one second of looper time plus settle lets it finish.
        refresh.autoLoadMore(0, 1, 1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        // A load past the end adds no rows, and the footer shows the no-more-data text.
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(findText(refresh, jobs.getString(R.string.srl_footer_nothing)));

        // The job title sits two levels below its row, so its grandparent is the row that holds
        // the edit and delete buttons.
        View first = (View) findText(jobs.getWindow().getDecorView(), "周末促销员").getParent().getParent();
        first.findViewById(R.id.edit_btn).performClick();
        Intent edit = nextStarted();
        assertEquals("1", edit.getStringExtra("jobId"));
        SysPartJobEditAvtivity editor = start(SysPartJobEditAvtivity.class, edit);
        assertNotNull(findText(editor.getWindow().getDecorView(), "编辑兼职"));

        // The row view is used again after the editor has opened; deleting must bring the count
        // down to 2 and remove the title from the window.
        first.findViewById(R.id.del_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(findText(jobs.getWindow().getDecorView(), "周末促销员") == null);
    }

    @Test
    public void phoneJobsShowsTitleAndGoesBack() {
        // No sign-in is needed for this screen.
        SysPhoneJobActivity activity = start(SysPhoneJobActivity.class);
        assertEquals("我发布的手机兼职", ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Opens the resume screen, taps the view with this id and returns the intent it sends. */
    private Intent openFromResume(int id) {
        start(ResumeActivity.class).findViewById(id).performClick();
        return nextStarted();
    }

    /**
     * Reads the next started intent without taking it off Robolectric's queue.
     */
    private Intent peekStarted() {
        return shadowOf(app).peekNextStartedActivity();
    }

    /**
     * Presses the positive button of the last AlertDialog shown, then idles the main looper so
     * work posted by the click runs before the next check.
     */
    private static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
