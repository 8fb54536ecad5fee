/*
 * Carries a PaymentAction as its type and always has a null payload.
 */
package actions;

/**
 * A payment page's next action (a PaymentAction), with no payload.
 */
public final class PaymentActionResult extends mvi.Action {
    public PaymentActionResult(PaymentAction type) { super(type, null); }
}
