/*
 * Shows the wallet screen: the balance, income and expenditure tabs paged with ViewPager2, a
 * banner ad, and rows that open the withdrawal and phone recharge screens. init first draws the
 * balance from the cached SharedUserInfo. Each onResume then requests fresh user info, stores it
 * back into SharedUserInfo and redraws the balance. initTabAndPager ties the tab segment to the
 * pager, and WalletPage maps pager positions to the prebuilt fragments.
 */
package com.dalratix.xjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.ad.GMBannerManager;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.bean.UserInfo;
import com.dalratix.xjy.fragment.WalletExpenditureFragment;
import com.dalratix.xjy.fragment.WalletIncomeFragment;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.module.home.activity.PhoneRechargeActivity;
import com.dalratix.xjy.utils.NumberUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tabSegment)
    QMUITabSegment2 mTabSegment;
    @BindView(R.id.contentViewPager)
    ViewPager2 mContentViewPager;

    /**
     * Holds one fragment per WalletPage; the adapter reads from it, so it must be filled before
     * the pager asks for pages.
     */
    private HashMap<WalletPage, Fragment> mPages;

    @BindView(R.id.balence_tv)
    TextView balenceTV;
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;

    @Override
    protected void init() {
        mTopBar.setTitle("我的钱包");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletActivity.this.finish();
            }
        });

        UserInfo info = SharedUserInfo.getInstance();
        // A null balance shows as "0元". Otherwise BigDecimal's own text is shown, so 12.5 shows
        // "12.5元" until getInfo redraws it through NumberUtil.twoDecimal.
        balenceTV.setText(StringUtils.trimToEmpty(info.getBalance() != null ? info.getBalance().toString() : "0") + "元");

        initTabAndPager();

        new GMBannerManager().load(this, bannerContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the balance is refetched after coming back from
        // the withdrawal or recharge screens.
        getInfo();
    }

    public void getInfo() {
        XJYHttp.userInfo(this, new XJYProgressCallBack<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo t) {
                // Cached for other screens such as WithdrawalActivity, which read SharedUserInfo
                // instead of fetching it.
                SharedUserInfo.setInstance(t);
                balenceTV.setText(NumberUtil.twoDecimal(t.getBalance()) + "元");
            }
        });
    }


    private void initTabAndPager() {

        // 创建、添加Fragment
        mPages = new HashMap<>();
        WalletIncomeFragment incomePage = new WalletIncomeFragment(2);
        mPages.put(WalletPage.Item1, incomePage);

        WalletExpenditureFragment expenditurePage = new WalletExpenditureFragment();
        mPages.put(WalletPage.Item2, expenditurePage);

        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {

            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance for the position instead of a new one; getPage
                // maps any position other than 1 to Item1.
                return mPages.get(WalletPage.getPage(position));
            }

            @Override
            public int getItemCount() {
                // Must match the two tabs added below for tabs and pages to line up.
                return WalletPage.SIZE;
            }
        };
        mContentViewPager.setAdapter(adapter);
        mContentViewPager.setCurrentItem(0, true);

        QMUITabBuilder builder = mTabSegment.tabBuilder();
        mTabSegment.addTab(builder.setText("收入").build(context));
        mTabSegment.addTab(builder.setText("支出").build(context));

        // Tabs added with addTab appear only after notifyDataChanged.
        mTabSegment.notifyDataChanged();

        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);

        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {
                // A double tap clears that tab's sign-count badge; the other three callbacks do
                // nothing.
                mTabSegment.clearSignCountView(index);
            }
        });

        // Called last, once the adapter and both tabs exist, so tab selection follows the pager's
        // current page.
        mTabSegment.setupWithViewPager(mContentViewPager);
    }


    @OnClick(R.id.withdrawal_ll)
    public void withdrawalLLClick(View view) {
        startActivity(new Intent(this, WithdrawalActivity.class));
    }

    @OnClick(R.id.recharge_ll)
    public void rechargeLLClick(View view) {
        startActivity(new Intent(this, PhoneRechargeActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    /**
     * Maps pager positions to pages. SIZE is kept by hand and equals the number of constants.
     * getPage falls back to Item1 for any unknown position, so 5 gives Item1 and it never returns
     * null.
     */
    public enum WalletPage {
        Item1(0),
        Item2(1);

        private final int position;

        WalletPage(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public static final int SIZE = 2;

        public static WalletPage getPage(int position) {
            switch (position) {
                case 0:
                    return Item1;
                case 1:
                    return Item2;
                default:
                    return Item1;
            }
        }
    }
}
