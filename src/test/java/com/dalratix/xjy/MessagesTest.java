/*
 * Robolectric tests of the Messages tab in MainActivity and of MessageDetailsActivity: loading and
 * paging, the signed-out and empty states, marking a message read, the tab's unread count and
 * signing in while MainActivity runs. messagesTab() starts MainActivity and keeps it in main.
 * messagesOf() taps the tab and returns the view of the attached MessageFragment, and tests then
 * wait on the RecyclerView's adapter count. For the signed-in USER, the tests expect three
 * messages, two of them unread.
 */
package com.dalratix.xjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.activity.LoginActivity;
import com.dalratix.xjy.activity.MainActivity;
import com.dalratix.xjy.activity.MessageDetailsActivity;
import com.dalratix.xjy.bean.Message;
import com.dalratix.xjy.bean.login.LoginResponse;
import com.dalratix.xjy.fragment.MessageFragment;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class MessagesTest extends AppTestCase {

    /**
     * Set by messagesTab() so tests can reach views outside the tab, such as unread_tv.
     */
    private MainActivity main;

    /** Opens the app's Messages tab and returns the tab's view. */
    private View messagesTab() {
        return messagesOf(main = start(MainActivity.class));
    }

    /** Taps the screen's Messages tab and returns the tab's view. */
    private View messagesOf(MainActivity main) {
        main.findViewById(R.id.message_tab).performClick();
        settle();
        // Searches the attached fragments for the MessageFragment; if none is attached, the test
        // fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return f.getView();
        }
        throw new AssertionError("no Messages tab");
    }

    private static RecyclerView list(View tab) {
        return tab.findViewById(R.id.recyclerView);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void listShowsTheRowsAndAnEmptyPageEndsLoadMore() {
        signIn();
        View tab = messagesTab();
        waitFor(() -> list(tab).getAdapter().getItemCount() == 3);
        String shown = texts(tab);
        // Text sent as HTML must show as plain text, with no "<p>" left in it.
        assertTrue(shown, shown.contains("奖励通知") && shown.contains("2024-01-04 10:05:00")
                && shown.contains("好友 小李 通过你的邀请注册，奖励已发放。") && !shown.contains("<p>"));
        // unread rows show the badge, the read one (the last) does not
        RecyclerView rows = list(tab);
        // getChildAt counts laid-out rows, so these checks need all three rows on screen; row 0 is
        // unread and shows the badge, row 2 is read and hides it.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.baldge_iv).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.baldge_iv).getVisibility());
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // idleFor lets the refresh layout's delayed work run; neither load-more nor refresh may
        // change the three rows.
        refresh.autoLoadMore();
        idleFor(1500);
        settle();
        // page 2 is empty: it is appended to page 1, which stays
        assertEquals(3, rows.getAdapter().getItemCount());
        refresh.autoRefresh();
        idleFor(1500);
        settle();
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void aLoadMoreThatFailedIsAskedForAgain() throws Exception {
        // Eleven messages fill more than one page: the first load shows 10, and the 11th comes
        // only with a load-more.
        server.fill("messages", USER, 11);
        signIn();
        View tab = messagesTab();
        waitFor(() -> list(tab).getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // With the network off, load-more fails and the list keeps its 10 rows; the next load-more
        // must ask for the same page again and bring in the 11th.
        offline(() -> {
            refresh.autoLoadMore();
            idleFor(1500);
            settle();
        });
        assertEquals(10, list(tab).getAdapter().getItemCount());
        refresh.autoLoadMore();
        waitFor(() -> list(tab).getAdapter().getItemCount() == 11);
    }

    @Test
    public void signedOutNothingLoadsAndAnEmptyListShowsTheEmptyState() {
        View tab = messagesTab();
        // Signed out, no request is made: no rows, no error toast and no empty-state text.
        assertEquals(0, list(tab).getAdapter().getItemCount());
        assertNull(latestToast());
        assertFalse(texts(tab).contains("暂无数据"));

        // a user without messages
        LoginResponse[] login = new LoginResponse[1];
        // A second account, with no messages, logs in straight through XJYHttp; its token is
        // stored and the header refreshed before a new tab is opened.
        XJYHttp.login(app, "13900000001", PASSWORD, new XJYProgressCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                login[0] = response;
            }
        });
        waitFor(() -> login[0] != null);
        PreferenceUtil.put("token", login[0].getToken());
        App.refreshHttpHeader();
        View empty = messagesTab();
        // With a user but no messages, the tab shows "暂无数据".
        waitFor(() -> texts(empty).contains("暂无数据"));
        assertEquals(0, list(empty).getAdapter().getItemCount());
    }

    @Test
    public void tappingAMessageMarksItReadAndOpensItsDetails() {
        signIn();
        View tab = messagesTab();
        RecyclerView rows = list(tab);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.getChildAt(0).performClick();
        // The badge hides only after the read is done, and the details intent carries message "31"
        // with status 1.
        waitFor(() -> rows.getChildAt(0).findViewById(R.id.baldge_iv).getVisibility() == View.GONE);
        Intent intent = nextStarted();
        assertEquals(MessageDetailsActivity.class.getName(), intent.getComponent().getClassName());
        Message message = (Message) intent.getSerializableExtra("message");
        assertEquals("31", message.getId());
        assertEquals(1, message.getStatus());

        MessageDetailsActivity details = start(MessageDetailsActivity.class, intent);
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("奖励通知") && shown.contains("2024-01-04 10:05:00")
                && shown.contains("好友 小李 通过你的邀请注册，奖励已发放。") && !shown.contains("<p>"));

        // the server kept the read: a fresh list shows the row without its badge
        View again = messagesTab();
        waitFor(() -> list(again).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, list(again).getChildAt(0).findViewById(R.id.baldge_iv).getVisibility());
    }

    @Test
    public void unreadCountOnTheTabFollowsAReadWithoutLeavingTheScreen() {
        signIn();
        View tab = messagesTab();
        TextView unread = main.findViewById(R.id.unread_tv);
        // The count starts at 2, drops to 1 after one read and hides once it reaches zero.
        waitFor(() -> unread.getVisibility() == View.VISIBLE && "2".equals(unread.getText().toString()));
        RecyclerView rows = list(tab);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.getChildAt(1).performClick();
        waitFor(() -> "1".equals(unread.getText().toString()));
        rows.getChildAt(0).performClick();
        waitFor(() -> unread.getVisibility() == View.GONE);
    }

    @Test
    public void signingInOverTheRunningMainScreenShowsTheMessages() {
        // The controller is kept so a single-top intent can later be delivered to this same
        // activity with newIntent.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(0, list(messagesOf(running.get())).getAdapter().getItemCount());
        // Signed out, checkLogin() returns false and starts LoginActivity, whose intent is
        // launched next.
        assertFalse(running.get().checkLogin());
        LoginActivity login = start(LoginActivity.class, nextStarted());
        ((EditText) login.findViewById(R.id.uaername_et)).setText(USER);
        ((EditText) login.findViewById(R.id.password_et)).setText(PASSWORD);
        login.findViewById(R.id.agreement_cb).performClick();
        // Draining the looper lets the click debounce pass the login tap.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.id_button_login).performClick();
        Intent[] back = new Intent[1];
        waitFor(() -> (back[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), back[0].getComponent().getClassName());
        // Android hands a single-top intent to the running screen; otherwise it makes the screen anew.
        MainActivity shown = (back[0].getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                ? running.newIntent(back[0]).get() : start(MainActivity.class, back[0]);
        View tab = messagesOf(shown);
        // The messages must load on the screen that received the sign-in, without a restart by the
        // test.
        waitFor(() -> list(tab).getAdapter().getItemCount() == 3);
    }
}
