/*
 * Turns a payment response into a Single: an empty error list yields the response, and any errors
 * yield a failed Single.
 */
package flow;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import payments.PaymentResultCallback;

/**
 * Runs a payment order through its errors: an order without errors goes on as it is; one with
 * errors fails with them.
 */
public class PaymentFlow {
    /**
     * errors must not be null, because isEmpty is called on it; the Single comes back typed as
     * Object, so callers cast it.
     */
    public Object handle(List errors, PaymentResultCallback callback, Object response) {
        if (errors.isEmpty()) {
            return Single.just(response);
        }
        // Errors [a, b] give the message "Payment failed: [a, b]".
        return Single.error(new IllegalStateException("Payment failed: " + errors));
    }
}
