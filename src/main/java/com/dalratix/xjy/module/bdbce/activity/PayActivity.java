/*
 * Lets the user buy usage counts. On start it fetches the price items for type 4 and shows them in
 * a PriceItemView, taking the first as the current item, while two radio buttons pick the "ali" or
 * "wx" pay type. Pressing pay sends the item and pay type to the server and hands the returned
 * AppPayResponse to PayUtils on the matching channel. While alive, the activity is registered with
 * PayListenerUtils, and its result callbacks report the outcome with a toast.
 */
package com.dalratix.xjy.module.bdbce.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.AppPayResponse;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.module.bdbce.bean.PriceItemsResModel;
import com.dalratix.xjy.module.bdbce.view.PriceItemView;
import com.dalratix.xjy.widget.pay.PayListenerUtils;
import com.dalratix.xjy.widget.pay.PayResultListener;
import com.dalratix.xjy.widget.pay.PayUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.price_item_view)
    PriceItemView priceItemView;

    @BindView(R.id.radio_ali)
    RadioButton aliRB;
    @BindView(R.id.radio_wx)
    RadioButton wxRB;

    /**
     * Item the pay request is for. It is null until the list loads or an item is tapped, and while
     * null payBtn does nothing.
     */
    PriceItemsResModel curPriceItemsResModel;

    /**
     * Holds "ali" or "wx". The default decides which radio button init checks.
     */
    String payType = "ali";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void init() {

        mTopBar.setTitle("购买使用次数");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadData();

        priceItemView.setPriceItemViewListener(new PriceItemView.PriceItemViewListener() {
            @Override
            public void onItemClick(PriceItemsResModel curPriceItemsResModel) {
                PayActivity.this.curPriceItemsResModel = curPriceItemsResModel;
            }
        });


        if("ali".equals(payType)){
            aliRB.setChecked(true);
        }else if("wx".equals(payType)){
            wxRB.setChecked(true);
        }

        // Registers for pay results. The matching removeListener call is in onDestroy.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    public void loadData(){

        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        XJYHttp.queryPriceItems(this, params, new XJYProgressCallBack<List<PriceItemsResModel>>(this) {
            @Override
            public void onSuccess(List<PriceItemsResModel> resModels) {
                // A null or empty list leaves curPriceItemsResModel null, so payBtn returns early.
                if(resModels != null && resModels.size() > 0) {
                    curPriceItemsResModel = resModels.get(0);
                    priceItemView.updateWithData(resModels, R.layout.item_price);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Only a button that is now checked changes payType. A click that leaves it unchecked keeps
     * the old value, and other ids are ignored.
     */
    public void onRadioButtonClicked(View view) {

        //是否勾选
        boolean checked = ((RadioButton) view).isChecked();
        // 勾选了哪个按钮
        switch(view.getId()) {
            case R.id.radio_ali:
                if (checked)
                    payType = "ali";
                break;
            case R.id.radio_wx:
                if (checked)
                    payType = "wx";
                break;
        }
    }

    @OnClick(R.id.pay_btn)
    public void payBtn(){
        // Returns silently with no item selected, and also when checkLogin reports false.
        if(curPriceItemsResModel == null)
            return;
        if(!checkLogin())
            return;

        Map<String, Object> params = new HashMap<>();
        params.put("itemId", curPriceItemsResModel.getId());
        params.put("payType", payType);
        // Here "type" is sent as the string "4", while loadData sends the integer 4.
        params.put("type", "4");
        XJYHttp.appPay(context, params, new XJYProgressCallBack<AppPayResponse>(this) {
            @Override
            public void onSuccess(AppPayResponse resModel) {

                // pay channel: 2 for Alipay, 1 for WeChat
                if("ali".equals(payType)){
                    // payType is read when the response arrives, so switching the radio button
                    // during the request changes the channel. Any value other than "ali" takes
                    // channel 1.
                    PayUtils.getInstance(PayActivity.this).pay(2, resModel);
                }else {
                    PayUtils.getInstance(PayActivity.this).pay(1, resModel);
                }
            }
        });
    }

    @Override
    public void onPaySuccess() {
        XLeoToast.showMessage("支付成功");
        // Only success closes the screen. Error and cancel leave it open for another attempt.
        finish();
    }

    @Override
    public void onPayError() {
        XLeoToast.showMessage("支付失败");
    }

    @Override
    public void onPayCancel() {
        XLeoToast.showMessage("支付取消");
    }

}
