package com.dalratix.xjy.widget.pay;

/**
 * Hears how a payment handed to PayUtils ended.
 */
public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
