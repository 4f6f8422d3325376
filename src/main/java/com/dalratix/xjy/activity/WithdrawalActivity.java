/*
 * Handles withdrawal requests. It shows the bound account and balance from SharedUserInfo, lets
 * the user type or autofill an amount, and checks it locally. It then submits the amount through
 * XJYHttp.withdrawal and finishes on success. Account and balance are reread on each onResume, so
 * changes made to SharedUserInfo while another screen was on top show on return.
 */
package com.dalratix.xjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.bean.UserInfo;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.NumberUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.alipay_account_tv)
    TextView alipayAccountTV;

    @BindView(R.id.amount_tv)
    EditText amountET;

    @BindView(R.id.balance_tv)
    TextView balanceTV;

    @Override
    protected void init() {
        mTopBar.setTitle("提现");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawalActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        UserInfo info = SharedUserInfo.getInstance();
        alipayAccountTV.setText(StringUtils.trimToEmpty(info.getAlipayAccount()));
        balanceTV.setText("可提现金额：" + StringUtils.trimToEmpty(NumberUtil.twoDecimal(info.getBalance())) + "元");
    }


    @OnClick(R.id.all_drawal_tv)
    public void allDrawalTV(View view) {
        UserInfo info = SharedUserInfo.getInstance();
        // Fills the field with the two-decimal text of the whole balance, which withdrawalBtn then
        // checks like typed input.
        amountET.setText(StringUtils.trimToEmpty(NumberUtil.twoDecimal(info.getBalance())));
    }

    @OnClick(R.id.account_ll)
    public void accountLL(View view) {
        startActivity(new Intent(this, SettingAlipayActivity.class));
    }

    @OnClick(R.id.withdrawal_btn)
    public void withdrawalBtn() {
        String amountStr = amountET.getText().toString();

        // Checks run in order: not empty, at least 0.01, account bound, balance known, not above
        // balance. For example, 0.001 is rejected, and so is a lone ".", read as 0.
        if (StringUtils.isEmpty(amountStr)) {
            XLeoToast.showMessage("提现金额不能为空");
            return;
        }

        if (NumberUtils.toDouble(amountStr) < 0.01) {
            XLeoToast.showMessage("提现金额不能小于0.01元");
            return;
        }

        UserInfo info = SharedUserInfo.getInstance();

        if (StringUtils.isEmpty(info.getAlipayAccount())) {
            XLeoToast.showMessage("请先绑定支付宝账户");
            return;
        }

        // A null balance is reported as insufficient funds instead of being compared.
        if (info.getBalance() == null) {
            XLeoToast.showMessage("账户金额不足");
            return;
        }

        BigDecimal amount = new BigDecimal(amountStr);

        // compareTo ignores scale, so "12.5" against a balance of 12.50 counts as equal and is
        // allowed, while "12.51" is rejected.
        if (amount.compareTo(info.getBalance()) > 0) {
            XLeoToast.showMessage("提现金额不能大于账户余额");
            return;
        }

        // amountStr is sent as typed, not the parsed BigDecimal. Only onSuccess is overridden, so
        // the screen closes only when the request succeeds.
        XJYHttp.withdrawal(context, amountStr, new XJYProgressCallBack<Object>(this) {
            @Override
            public void onSuccess(Object b) {
                XLeoToast.showMessage("提现成功");
                WithdrawalActivity.this.finish();
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdrawal;
    }
}
