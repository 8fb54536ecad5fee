/*
 * Maps one value by the kind fixed at construction. Kind 13 builds a payment event, and every
 * other kind parses a number.
 */
package if_;

import app.payment.PaymentAction;
import app.payment.PaymentActionEvent;
import io.reactivex.rxjava3.functions.Function;

/**
 * The top-up screen's merged functions; the number picks the case: 12 makes the amount's text the
 * amount (a Double, null when empty or no number), 13 makes the card digits typed in its dialog
 * the event that pays with them (SET_CVV).
 */
public final class PaymentFunction implements Function {
    public final int kind;

    public PaymentFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Kind 13 carries the value unchanged as the SET_CVV event's payload.
        if (kind == 13) {
            return new PaymentActionEvent(PaymentAction.SET_CVV, value);
        }
        try {
            // Example: "12.5" gives 12.5, while "" and "abc" throw NumberFormatException and give
            // null.
            return Double.valueOf((String) value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
