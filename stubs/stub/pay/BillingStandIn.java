/*
 * Stand-in for the two pay SDKs the app hands its orders to (channel 2: Alipay, channel 1: WeChat
 * Pay), which no registry serves and which cannot take money here. Written for this project. It
 * answers every order as not paid (FAILED), so no purchase completes; only a test's own call to
 * answerPaid(true) makes it answer PAID.
 */
package stub.pay;

public final class BillingStandIn {
    public static final int PAID = 0;
    public static final int FAILED = -1;
    public static final int CANCELLED = -2;

    private static boolean paid;
    private static int lastChannel;

    private BillingStandIn() {
    }

    /** For tests only: whether later orders are answered as paid. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /** The channel of the last order handed in (0 before any). */
    public static int lastChannel() {
        return lastChannel;
    }

    /** The pay SDK's answer to the order string of one channel. */
    public static int pay(int channel, String orderInfo) {
        lastChannel = channel;
        return paid ? PAID : FAILED;
    }
}
