/*
 * Robolectric tests of the feedback list and submit screens against the backend server from
 * AppTestCase. They delete an entry through the list's swipe action, submit an entry with a picked
 * image that is uploaded and then shown in the reloaded list, and check the submit screen's
 * validation toasts. Each step waits on the adapter's count, toasts, finishing screens or the
 * server's stored entries.
 */
package com.dalratix.xjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.activity.FeedbackActvity;
import com.dalratix.xjy.activity.FeedbackSubmitActivity;
import com.dalratix.xjy.activity.MainActivity;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public class FeedbackTest extends AppTestCase {

    /**
     * Kept as a field so the submit test can pause and resume the list after the submit screen
     * closes.
     */
    private ActivityController<FeedbackActvity> list;

    /** Me tab → 投诉与建议, as the user goes. */
    private FeedbackActvity openList() {
        MainActivity main = start(MainActivity.class);
        // Each click is followed by settle, so the tab's requests and the started intent are in
        // place before the next step.
        main.findViewById(R.id.user_tab).performClick();
        settle();
        main.findViewById(R.id.feedback_id).performClick();
        settle();
        list = Robolectric.buildActivity(FeedbackActvity.class, started(FeedbackActvity.class)).setup();
        settle();
        return list.get();
    }

    /**
     * Consumes started intents until one of the given type, so intents of other types are dropped.
     */
    private Intent started(Class<?> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    private static RecyclerView rows(FeedbackActvity a) {
        return a.findViewById(R.id.recyclerView);
    }

    @Test
    public void swipeActionDeletesTheRow() throws Exception {
        signIn();
        FeedbackActvity a = openList();
        RecyclerView rows = rows(a);
        // The signed-in user starts with one feedback entry on the server.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // the swipe action's own callback, as a tap on the revealed "删除" calls it
        QMUIRVItemSwipeAction action = (QMUIRVItemSwipeAction) rows.getItemDecorationAt(0);
        Field callback = QMUIRVItemSwipeAction.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((QMUIRVItemSwipeAction.Callback) callback.get(action)).onClickAction(action, rows.findViewHolderForAdapterPosition(0), null);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // With no rows left, the list shows its empty-state text.
        assertTrue(texts(a.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void submitUploadsThePickedImageAndTheListShowsTheEntry() throws Exception {
        signIn();
        FeedbackActvity a = openList();
        waitFor(() -> rows(a).getAdapter().getItemCount() == 1);
        findText(a.getWindow().getDecorView(), "添加").performClick();
        FeedbackSubmitActivity submit = start(FeedbackSubmitActivity.class, started(FeedbackSubmitActivity.class));
        // Picks the type that the list later shows for the new entry.
        submit.findViewById(R.id.comButtonId).performClick();
        ((EditText) submit.findViewById(R.id.title_et)).setText(" 闪退 ");

        File file = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 60 by 30 PNG gives the upload a non-square file to send.
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        submit.findViewById(R.id.photo_plus).performClick();
        started(PictureSelectorActivity.class);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        View images = submit.findViewById(R.id.floatlayout);
        // The image tile is added only after the upload returns.
        waitFor(() -> images.findViewById(R.id.place_iv) != null);
        ImageView shown = images.findViewById(R.id.place_iv);
        // The tile's tag holds the path the server gave the upload, which the submit later sends
        // as the entry's image.
        String path = (String) shown.getTag();
        assertTrue(path, path.startsWith("upload/xjy_"));
        // the tile shows the uploaded image as the server serves it back (cropped to the tile),
        // not the smaller placeholder
        waitFor(() -> shown.getWidth() > 0 && shown.getDrawable().getIntrinsicWidth() == shown.getWidth());

        // Sends the entry; the screen finishes and toasts only after the server accepts it.
        submit.findViewById(R.id.bottom_ll).performClick();
        waitFor(submit::isFinishing);
        assertEquals("提交成功", latestToast());

        // back on the list, it reloads and shows the new entry
        list.pause().resume();
        waitFor(() -> rows(a).getAdapter().getItemCount() == 2);
        String rowTexts = texts(a.getWindow().getDecorView());
        // The title was typed with spaces around it, and this match shows it was trimmed before it
        // was shown.
        assertTrue(rowTexts, rowTexts.contains("标题: 闪退") && rowTexts.contains("类型: 投诉"));
        List<JsonObject>[] saved = new List[1];
        // Reads page 1 straight from the server to check the stored image path, not only what the
        // list shows.
        XJYHttp.feedbackList(app, 1, new XJYProgressCallBack<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> l) {
                saved[0] = l;
            }
        });
        waitFor(() -> saved[0] != null);
        // The new entry comes first on page 1, and its imgs field holds the path from the tile's
        // tag.
        assertEquals(path, saved[0].get(0).get("imgs").getAsString());
    }

    @Test
    public void submitAsksForTheTypeThenForTextOrAnImage() {
        signIn();
        // Started on its own, not from the list, since these checks need no list.
        FeedbackSubmitActivity submit = start(FeedbackSubmitActivity.class);
        submit.findViewById(R.id.bottom_ll).performClick();
        settle();
        // The type is checked before the text and the image.
        assertEquals("请选择类型", latestToast());
        // With a type picked but neither text nor image, the next check fails.
        submit.findViewById(R.id.feedButtonId).performClick();
        submit.findViewById(R.id.bottom_ll).performClick();
        settle();
        assertEquals("文字描述和图片至少要填一项", latestToast());
        // A failed check keeps the screen open.
        assertFalse(submit.isFinishing());
    }
}
