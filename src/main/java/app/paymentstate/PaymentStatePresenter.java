/*
 * A new presenter's state is 0, Java's default for int, until something sets it.
 */
package app.paymentstate;

/**
 * The state of a payment screen: 0 while the payment runs, 1 once it has ended.
 */
public final class PaymentStatePresenter {
    public int state;
}
