/*
 * Sends an order's info to BillingStandIn.pay on the calling thread, then posts the returned code
 * to the main looper, where PayListenerUtils tells its listeners of success, cancellation or
 * error. pay is static and reads the static context that getInstance stores, so getInstance has to
 * have run before any payment.
 */
package com.dalratix.xjy.widget.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalratix.xjy.bean.AppPayResponse;

import stub.pay.BillingStandIn;

/**
 * Hands an order from appPay to the pay channel (2: Alipay, 1: WeChat) and passes the channel's
 * answer to the listeners in PayListenerUtils, on the main thread.
 */
public class PayUtils {

    private static PayUtils instance;
    private static Context context;

    public static synchronized PayUtils getInstance(Context context) {
        // Keeps the application context rather than the caller's, and replaces it on every call.
        PayUtils.context = context.getApplicationContext();
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }

    public static void pay(int payType, AppPayResponse response) {
        // The billing call blocks the caller's thread; only the notification moves to the main
        // thread.
        final int result = BillingStandIn.pay(payType, response.getOrderInfo());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PayListenerUtils listeners = PayListenerUtils.getInstance(context);
                if (result == BillingStandIn.PAID) {
                    listeners.notifySuccess();
                } else if (result == BillingStandIn.CANCELLED) {
                    listeners.notifyCancel();
                } else {
                    listeners.notifyError();
                }
            }
        });
    }
}
