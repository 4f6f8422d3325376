/*
 * Hosts three tab fragments in one container and keeps a badge with the unread message count. init
 * registers for events and shows tab 0. The count is fetched on every resume and again when a
 * sticky BusMessageHome event arrives, and onDestroy unregisters. showTab creates each fragment on
 * first use and afterwards only hides and shows them, so each tab keeps its state while the
 * activity lives.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.BusMessageHome;
import com.dalratix.xjy.fragment.HomeFragment;
import com.dalratix.xjy.fragment.MessageFragment;
import com.dalratix.xjy.fragment.UserFragment;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.module.message.bean.MessageCountBean;
import com.dalratix.xjy.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the Home, Messages and Me tabs. The Messages tab shows the unread count and
 * refreshes it when a message is read.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.home_tab)
    TextView homeTab;
    @BindView(R.id.message_tab)
    TextView messageTab;
    @BindView(R.id.user_tab)
    TextView userTab;
    @BindView(R.id.unread_tv)
    TextView unreadTV;

    /**
     * Index 0, 1 and 2 hold HomeFragment, MessageFragment and UserFragment. An entry stays null
     * until its tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[3];
    /**
     * -1 means no tab is shown yet, which tells showTab not to hide anything.
     */
    private int current = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        showTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUnreadCount();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.home_tab, R.id.message_tab, R.id.user_tab})
    void tabClick(View view) {
        // Any id other than home_tab or message_tab maps to 2; for example, tapping message_tab
        // gives showTab(1).
        showTab(view.getId() == R.id.home_tab ? 0 : view.getId() == R.id.message_tab ? 1 : 2);
    }

    /**
     * Because the subscription is sticky, an event posted before registering is delivered on
     * register. Removing it stops it from being delivered again on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageRead(BusMessageHome event) {
        EventBus.getDefault().removeStickyEvent(event);
        refreshUnreadCount();
    }

    private void refreshUnreadCount() {
        // When signed out, the badge is hidden and no request is made.
        if (!PreferenceUtil.isLogin()) {
            unreadTV.setVisibility(View.GONE);
            return;
        }
        XJYHttp.messageUnReadCount(this, new XJYProgressCallBack<MessageCountBean>() {
            @Override
            public void onSuccess(MessageCountBean count) {
                // A null count is treated as 0, and the badge shows only above 0; for example, 3
                // shows "3" and 0 hides it.
                int n = count.getMessageCount() == null ? 0 : count.getMessageCount();
                unreadTV.setText(String.valueOf(n));
                unreadTV.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showTab(int index) {
        // Re-tapping the tab already shown does nothing.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding rather than removing keeps the old fragment and its view alive.
        if (current >= 0) transaction.hide(fragments[current]);
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new MessageFragment() : new UserFragment();
            transaction.add(R.id.content_fl, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the change at once, so current and the tab highlight below match what
        // is on screen.
        transaction.commitNow();
        current = index;
        TextView[] tabs = {homeTab, messageTab, userTab};
        for (int i = 0; i < tabs.length; i++) tabs[i].setSelected(i == index);
    }
}
