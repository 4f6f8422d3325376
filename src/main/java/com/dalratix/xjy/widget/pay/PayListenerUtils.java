/*
 * Process-wide registry of payment result listeners. Screens add and remove themselves, and each
 * notify call runs the matching callback on every listener registered at that moment.
 */
package com.dalratix.xjy.widget.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens waiting for a payment result and tells each of them the result.
 */
public class PayListenerUtils {

    private static PayListenerUtils instance;

    /**
     * Listeners are notified in the order they were registered. addListener skips a listener that
     * is already present by equals.
     */
    private final List<PayResultListener> listeners = new ArrayList<>();

    /**
     * synchronized ensures only one instance is created even when several threads call this at the
     * same time.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void notifySuccess() {
        // Iterating over a copy lets a listener remove itself, or add others, during its callback
        // without a ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPaySuccess();
        }
    }

    public void notifyError() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayError();
        }
    }

    public void notifyCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayCancel();
        }
    }
}
