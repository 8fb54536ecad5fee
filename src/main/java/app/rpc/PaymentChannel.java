/*
 * Two calls, one for each payment request type; each takes its request and returns a v_2 that
 * carries the server's response.
 */
package app.rpc;

import app.api.AddPaymentAccountInfoRequest;
import app.api.AddPaymentAccountRequest;

import io.reactivex.rxjava3.core.v_2;

/**
 * The requests of the payment API, each answered by the server's response.
 */
public interface PaymentChannel {
    v_2 addPaymentAccount(AddPaymentAccountRequest request);

    v_2 addPaymentAccountInfo(AddPaymentAccountInfoRequest request);
}
