/*
 * Wires PayActivity to its layout. It looks up the top bar, price list and both radio buttons by
 * id, failing if one is missing or of the wrong type, and makes the pay button call payBtn through
 * a debouncing listener. unbind clears those fields and detaches the listener. The radio buttons
 * get no click wiring here.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.dalratix.xjy.module.bdbce.view.PriceItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Keeps the pay button so unbind can remove its listener.
   */
  private View view2131231409;

  public PayActivity_ViewBinding(PayActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.priceItemView = Utils.findRequiredViewAsType(source, R.id.price_item_view, "field 'priceItemView'", PriceItemView.class);
    target.aliRB = Utils.findRequiredViewAsType(source, R.id.radio_ali, "field 'aliRB'", RadioButton.class);
    target.wxRB = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'wxRB'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'payBtn'");
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payBtn();
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.priceItemView = null;
    target.aliRB = null;
    target.wxRB = null;

    view2131231409.setOnClickListener(null);
    view2131231409 = null;
  }
}
