/*
 * Shows a bottom-anchored, full-window dialog with a price breakdown from a pre-calculated
 * recharge model and lets the user pick a payment method. Choosing a radio button stores "ali" or
 * "wx" in payway. The pay button passes the model and that string to rechargeConfirmListener,
 * which must be set before the tap. Tapping top_ll or the close icon dismisses the dialog, but
 * paying does not dismiss it here.
 */
package com.dalratix.xjy.module.home.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.bean.RechargePreCalcResModel;
import com.x.leo.apphelper.utils.XLeoToast;

import org.apache.commons.lang3.StringUtils;

public class RechargeConfirmDialogView extends Dialog {

    private Context context;
    private boolean iscancelable;
    RechargePreCalcResModel dataModel;
    /**
     * Stays empty until a payment radio button is checked, and the pay button refuses to proceed
     * while it is empty.
     */
    String payway = "";
    public RechargeConfirmListener rechargeConfirmListener;

    public interface RechargeConfirmListener {
        void confirmPay(RechargePreCalcResModel dataModel, String payway);
    }

    public RechargeConfirmDialogView(Context context, RechargePreCalcResModel dataModel) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.dataModel = dataModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge_confirm);
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setBackgroundDrawableResource(android.R.color.transparent); // 自定义背景
        // MATCH_PARENT in both directions makes the window cover the screen, with its content
        // placed at the bottom. This lets the top_ll area act as a tap-to-dismiss zone.
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        params.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        window.setAttributes(params);

        findViewById(R.id.top_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // With a null model the amount views keep their layout defaults. Otherwise each amount is
        // shown as given, for example a videoAmount of 5 becomes "-¥5", and the face value is
        // struck through to mark it as the original price.
        if (dataModel != null) {
            ((TextView) findViewById(R.id.videoAmount_tv))
                    .setText("-" + "¥" + dataModel.getVideoAmount());
            ((TextView) findViewById(R.id.gameAmount_tv))
                    .setText("-" + "¥" + dataModel.getGameAmount());
            ((TextView) findViewById(R.id.price_tv)).setText("¥" + dataModel.getPrice());
            ((TextView) findViewById(R.id.faceValue_tv)).setText("¥" + dataModel.getFaceValue());
            ((TextView) findViewById(R.id.faceValue_tv)).getPaint().
                    setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }


        ((RadioGroup) findViewById(R.id.payway_gp)).setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The group's checked id is read directly. Any id other than the two known
                        // buttons leaves payway unchanged.
                        int id = group.getCheckedRadioButtonId();
                        if (id == R.id.ali_rb) {
                            payway = "ali";
                        } else if (id == R.id.wx_rb) {
                            payway = "wx";
                        }
                    }
                });

        findViewById(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(payway)) {
                    XLeoToast.showMessage("请选择支付方式");
                    return;
                }
                // Without a listener, tapping pay does nothing and the dialog stays open.
                if (rechargeConfirmListener != null) {
                    rechargeConfirmListener.confirmPay(dataModel, payway);
                }
            }
        });
    }

    public RechargeConfirmListener getRechargeConfirmListener() {
        return rechargeConfirmListener;
    }

    public void setRechargeConfirmListener(RechargeConfirmListener rechargeConfirmListener) {
        this.rechargeConfirmListener = rechargeConfirmListener;
    }
}
