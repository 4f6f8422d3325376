/*
 * Tests the wallet: its balance, the paged income and expenditure tabs, withdrawal and its checks,
 * binding an Alipay account with an SMS code, and phone recharge with its records. Tests set up
 * data through server before opening screens. They reach each screen by tapping a view and
 * following the queued intent. pump is used where the main looper clock must move for refresh
 * animations, and waitFor is used elsewhere. After every test the billing answer is set back to
 * unpaid.
 */
package com.dalratix.xjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.activity.MainActivity;
import com.dalratix.xjy.activity.SettingAlipayActivity;
import com.dalratix.xjy.activity.WalletActivity;
import com.dalratix.xjy.activity.WithdrawalActivity;
import com.dalratix.xjy.fragment.WalletExpenditureFragment;
import com.dalratix.xjy.fragment.WalletIncomeFragment;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.module.home.activity.PhoneRechargeActivity;
import com.dalratix.xjy.module.home.activity.PhoneRechargeRecordActivity;
import com.dalratix.xjy.module.home.activity.PhoneRechargeSuccessActivity;
import com.dalratix.xjy.module.home.view.RechargeConfirmDialogView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.pay.BillingStandIn;

public class WalletTest extends AppTestCase {

    /** Signs in, opens the Me tab and taps "my wallet". */
    private WalletActivity wallet() {
        // The wallet entry is on the Me tab; settle lets the tab switch finish before the entry is
        // tapped.
        signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.user_tab);
        settle();
        return open(main, R.id.my_wallet_ll, WalletActivity.class);
    }

    /** Taps the view and starts the screen it asks for, which must be of the given type. */
    private <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return follow(type);
    }

    /** A tap once earlier taps' debounce has passed. */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private <T extends Activity> T follow(Class<T> type) {
        // A missing intent, or one for another screen, fails here before anything is started.
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Runs the main looper with its clock moving (refresh animations) until the condition holds. */
    private void pump(BooleanSupplier condition) {
        // The 10 s limit is wall-clock time, while each round moves the looper clock 100 ms, so a
        // wait can cover many simulated seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The short real sleep gives work on other threads time to post its result.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Pulls to load more (or to refresh) and waits until the row count is as expected. */
    private void pull(View root, boolean more, int expected) {
        RefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // Fails if the layout refuses to start the load or the refresh.
        assertTrue(more ? refresh.autoLoadMore() : refresh.autoRefresh());
        // Waiting for the state to leave None first stops the next wait from passing at once when
        // the expected count is already shown, as in a load that adds no rows.
        pump(() -> refresh.getState() != RefreshState.None);
        pump(() -> rows(root) == expected && refresh.getState() == RefreshState.None);
    }

    /** The view of the wallet tab of this type, once the pager has made it. */
    private View tab(WalletActivity wallet, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        pump(() -> {
            // The pager creates fragments lazily, so this polls; if several fragments match, the
            // last one listed is used.
            for (Fragment f : wallet.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null && found[0].getView() != null;
        });
        return found[0].getView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void withdraw(String amount) {
        // done is set only in onSuccess, so the wait ends once the server has accepted the
        // withdrawal.
        final Object[] done = new Object[1];
        XJYHttp.withdrawal(app, amount, new XJYProgressCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                done[0] = "ok";
            }
        });
        waitFor(() -> done[0] != null);
    }

    @After
    public void billingAnswersUnpaid() {
        // Every test starts with billing answering unpaid, whatever the previous test set.
        BillingStandIn.answerPaid(false);
    }

    /** Types the mobile, taps the first product and returns the confirm dialog that opens. */
    private Dialog confirm(PhoneRechargeActivity recharge, String mobile) {
        type(recharge, R.id.phone_et, mobile);
        GridView products = recharge.findViewById(R.id.gv);
        // Products come from the server, and the grid stays empty until they arrive.
        pump(() -> products.getChildCount() > 0);
        products.getChildAt(0).performClick();
        settle();
        // This is the latest dialog of any kind; for a rejected mobile number it is not the
        // confirm dialog.
        return ShadowDialog.getLatestDialog();
    }

    /** Picks Alipay in the dialog and pays; the billing stand-in answers unpaid. */
    private void payUnpaid(Dialog dialog) {
        dialog.findViewById(R.id.ali_rb).performClick();
        dialog.findViewById(R.id.payBtn).performClick();
        waitFor(() -> "支付出错了".equals(latestToast()));
    }

    @Test
    public void walletShowsBalanceAndPagesBothTabsAskingAgainForAPageThatFailed() throws Exception {
        signIn();
        server.fill("flows", USER, 16);
        for (int i = 0; i < 10; i++) withdraw("1");
        WalletActivity wallet = wallet();
        // 78.50 is 88.50, the balance the other tests start from, less the ten withdrawals of 1.
        assertEquals("78.50元", text(wallet, R.id.balence_tv));

        View income = tab(wallet, WalletIncomeFragment.class);
        // The first page shows 10 rows; the income tab lists entries such as 邀请奖励 and no 提现 rows.
        assertEquals(10, rows(income));
        assertTrue(texts(income).contains("邀请奖励\n"));
        assertFalse(texts(income).contains("提现\n"));
        // A load-more run offline keeps 10 rows, and the next one online brings the total to 12.
        offline(() -> pull(income, true, 10));
        pull(income, true, 12);

        ((QMUITabSegment2) wallet.findViewById(R.id.tabSegment)).selectTab(1);
        View out = tab(wallet, WalletExpenditureFragment.class);
        assertEquals(10, rows(out));
        offline(() -> pull(out, true, 10));
        // Expenditure pages the same way up to 11 rows, one of them a 10.00 withdrawal marked as
        // arrived; refreshing brings it back to the first 10.
        pull(out, true, 11);
        assertTrue(texts(out).contains("已到账\n10.00元\n"));
        pull(out, false, 10);
    }

    @Test
    public void incomeTabKeepsItsTypeWhenTheScreenIsRecreated() {
        // Builds a second wallet from the first one's intent so it can be recreated through its
        // controller.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, wallet().getIntent()).setup();
        settle();
        wallet.recreate();
        settle();
        String shown = texts(tab(wallet.get(), WalletIncomeFragment.class));
        // After recreation, the income fragment must still show only income rows.
        assertTrue(shown, shown.contains("邀请奖励\n") && !shown.contains("提现\n"));
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheWithdrawalTab() {
        WalletActivity wallet = wallet();
        WithdrawalActivity withdrawal = open(wallet, R.id.withdrawal_ll, WithdrawalActivity.class);
        // The starting balance of 88.50 and the bound Alipay account both come from the server's
        // user record.
        assertEquals("可提现金额：88.50元", text(withdrawal, R.id.balance_tv));
        assertEquals("demo@alipay.example", text(withdrawal, R.id.alipay_account_tv));
        click(withdrawal, R.id.all_drawal_tv);
        assertEquals("88.50", text(withdrawal, R.id.amount_tv));
        // Withdrawing 20.5 leaves 88.50 − 20.50 = 68.00, which is checked on a new wallet screen
        // and in the next withdrawal screen.
        type(withdrawal, R.id.amount_tv, "20.5");
        click(withdrawal, R.id.withdrawal_btn);
        waitFor(withdrawal::isFinishing);
        assertEquals("提现成功", latestToast());

        WalletActivity back = start(WalletActivity.class);
        assertEquals("68.00元", text(back, R.id.balence_tv));
        ((QMUITabSegment2) back.findViewById(R.id.tabSegment)).selectTab(1);
        // The new withdrawal is first in the expenditure list, marked as under review and shown as
        // 20.50元.
        assertTrue(texts(tab(back, WalletExpenditureFragment.class)).startsWith("审核中\n20.50元\n"));

        WithdrawalActivity again = open(back, R.id.withdrawal_ll, WithdrawalActivity.class);
        assertEquals("可提现金额：68.00元", text(again, R.id.balance_tv));
        click(again, R.id.all_drawal_tv);
        assertEquals("68.00", text(again, R.id.amount_tv));
    }

    @Test
    public void withdrawalRefusesAnEmptyAmountAndOneAboveTheBalance() {
        WithdrawalActivity withdrawal = open(wallet(), R.id.withdrawal_ll, WithdrawalActivity.class);
        // Three refusals, each checked by its toast; settle between them runs the work left
        // pending by the previous tap.
        click(withdrawal, R.id.withdrawal_btn);
        assertEquals("提现金额不能为空", latestToast());
        settle();
        // A lone dot is refused as below 0.01元, not as empty.
        type(withdrawal, R.id.amount_tv, ".");
        click(withdrawal, R.id.withdrawal_btn);
        assertEquals("提现金额不能小于0.01元", latestToast());
        settle();
        // 88.51 is 0.01 above the 88.50 balance.
        type(withdrawal, R.id.amount_tv, "88.51");
        click(withdrawal, R.id.withdrawal_btn);
        assertEquals("提现金额不能大于账户余额", latestToast());
        settle();
        assertFalse(withdrawal.isFinishing());
        // The server balance is still 88.5 after all three refusals.
        assertEquals(88.5, server.user(USER).get("balance").getAsDouble(), 0);
    }

    @Test
    public void withoutAnAlipayAccountTheWithdrawalLeadsToBinding() {
        // The account is removed before the wallet opens, so the withdrawal screen loads a user
        // with no Alipay account.
        server.user(USER).remove("alipayAccount");
        WithdrawalActivity withdrawal = open(wallet(), R.id.withdrawal_ll, WithdrawalActivity.class);
        type(withdrawal, R.id.amount_tv, "5");
        click(withdrawal, R.id.withdrawal_btn);
        assertEquals("请先绑定支付宝账户", latestToast());
        settle();
        open(withdrawal, R.id.account_ll, SettingAlipayActivity.class);
        assertEquals(88.5, server.user(USER).get("balance").getAsDouble(), 0);
    }

    @Test
    public void bindsAnAlipayAccountWithTheSmsCode() {
        server.user(USER).remove("alipayAccount");
        WithdrawalActivity withdrawal = open(wallet(), R.id.withdrawal_ll, WithdrawalActivity.class);
        SettingAlipayActivity binding = open(withdrawal, R.id.account_ll, SettingAlipayActivity.class);
        type(binding, R.id.alipay_account_tv, "new@alipay.example");
        click(binding, R.id.get_code_tv);
        // The server records the code sent for USER under "3"; the wait ends once that code
        // exists, and the same code is typed back.
        waitFor(() -> server.smsCode(USER, "3") != null);
        settle();
        assertTrue(latestToast().startsWith("验证码已发送"));
        type(binding, R.id.vercode_et, server.smsCode(USER, "3"));
        click(binding, R.id.submit_lb);
        waitFor(binding::isFinishing);
        assertEquals("绑定成功", latestToast());
        // Both the server and a new withdrawal screen show the new account.
        assertEquals("new@alipay.example", server.user(USER).get("alipayAccount").getAsString());
        WithdrawalActivity again = start(WithdrawalActivity.class);
        assertEquals("new@alipay.example", text(again, R.id.alipay_account_tv));
    }

    @Test
    public void phoneRechargeShowsProductsPriceAndPaysOnlyWhenTheBillingSaysPaid() {
        PhoneRechargeActivity recharge = open(wallet(), R.id.recharge_ll, PhoneRechargeActivity.class);
        String shown = texts(recharge.getWindow().getDecorView());
        // Each product shows its face value and price, and the deduction lines show a task count
        // and an amount.
        assertTrue(shown, shown.contains("10元\n售价:10.00元\n") && shown.contains("100元\n售价:100.00元\n"));
        assertTrue(shown, shown.contains("任务:3个, 可抵扣0.30元话费\n") && shown.contains("任务:1个, 可抵扣0.50元话费\n"));

        Dialog dialog = confirm(recharge, "15012345678");
        // The region and carrier of the entered mobile number appear once a product is tapped.
        assertEquals("云南省昭通市-中国移动", text(recharge, R.id.phone_attr_tv));
        assertTrue(dialog instanceof RechargeConfirmDialogView);
        assertEquals("¥9.18", ((TextView) dialog.findViewById(R.id.price_tv)).getText().toString());
        assertEquals("¥10", ((TextView) dialog.findViewById(R.id.faceValue_tv)).getText().toString());
        assertEquals("-¥0.30", ((TextView) dialog.findViewById(R.id.videoAmount_tv)).getText().toString());
        payUnpaid(dialog);
        // An unpaid answer leaves the dialog open and starts no screen.
        assertTrue(dialog.isShowing());
        assertNull(nextStarted());

        // With billing answering paid, the same dialog's pay button closes it and opens the
        // success screen.
        BillingStandIn.answerPaid(true);
        dialog.findViewById(R.id.payBtn).performClick();
        waitFor(() -> !dialog.isShowing());
        follow(PhoneRechargeSuccessActivity.class);
    }

    @Test
    public void anInvalidMobileGetsNoPrice() {
        PhoneRechargeActivity recharge = open(wallet(), R.id.recharge_ll, PhoneRechargeActivity.class);
        // Ten digits is one short of a mobile number, so there is no confirm dialog and no region
        // line.
        Dialog dialog = confirm(recharge, "1380000000");
        assertEquals("请输入正确格式的手机号码", latestToast());
        assertFalse(dialog instanceof RechargeConfirmDialogView);
        assertEquals(View.GONE, recharge.findViewById(R.id.phone_attr_tv).getVisibility());
    }

    @Test
    public void rechargeRecordsShowTheirStatesAndRefreshAndLoadMore() throws Exception {
        PhoneRechargeActivity recharge = open(wallet(), R.id.recharge_ll, PhoneRechargeActivity.class);
        findText(recharge.getWindow().getDecorView(), "充值记录").performClick();
        // The records are filled after the records screen was asked for but before it starts, so
        // its first load sees 11 records.
        server.fill("recharges", USER, 11);
        View records = follow(PhoneRechargeRecordActivity.class).getWindow().getDecorView();
        // The first page has 10 rows; a failed load-more keeps 10, and the next one brings in the
        // 11th.
        pump(() -> rows(records) == 10);
        String shown = texts(records);
        assertTrue(shown, shown.contains("话费充值30元\n充值成功\n充值账号：13800000000\n订单号：XJY20240102090000071\n"));
        assertTrue(shown, shown.contains("话费充值10元\n充值失败\n") && shown.contains("下单时间：2024-01-01 10:00:00\n¥9.98"));
        offline(() -> pull(records, true, 10));
        pull(records, true, 11);

        // An unpaid order still adds a record; after a refresh it appears among the first 10 as
        // 充值中.
        payUnpaid(confirm(recharge, "13800000000"));
        pull(records, false, 10);
        assertTrue(texts(records).contains("话费充值10元\n充值中\n"));
    }
}
