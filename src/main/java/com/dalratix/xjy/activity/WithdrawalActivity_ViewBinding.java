/*
 * Connects WithdrawalActivity to its layout. The constructor finds each required view under
 * source, stores the typed ones on the activity, and attaches debounced click listeners that call
 * its handlers. The three clickable views are kept here only so unbind can detach those listeners.
 * unbind nulls the activity's fields first and may run only once.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds four fields and three click targets for WithdrawalActivity.
 */
public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * These three fields keep the clickable views, which the activity itself does not hold.
   */
  private View allDrawalTvView;

  private View accountLlView;

  private View withdrawalBtnView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.alipayAccountTV = Utils.findRequiredViewAsType(source, R.id.alipay_account_tv, "field 'alipayAccountTV'", TextView.class);
    // The amount input is looked up by amount_tv but must be an EditText; otherwise the cast check
    // fails with the quoted field name.
    target.amountET = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountET'", EditText.class);
    target.balanceTV = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_drawal_tv, "method 'allDrawalTV'");
    allDrawalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // allDrawalTV and accountLL receive the clicked view, while withdrawalBtn below takes
        // none.
        target.allDrawalTV(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_ll, "method 'accountLL'");
    accountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountLL(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_btn, "method 'withdrawalBtn'");
    withdrawalBtnView = view;
    // Debouncing drops a click that comes before the previous one has been handled, so a quick
    // double tap calls withdrawalBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalBtn();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.alipayAccountTV = null;
    target.amountET = null;
    target.balanceTV = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    allDrawalTvView.setOnClickListener(null);
    allDrawalTvView = null;
    accountLlView.setOnClickListener(null);
    accountLlView = null;
    withdrawalBtnView.setOnClickListener(null);
    withdrawalBtnView = null;
  }
}
