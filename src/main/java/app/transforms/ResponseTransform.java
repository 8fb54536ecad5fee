/*
 * An RxJava Function that maps an AddPaymentAccountResponse to its paymentAccount field; any other
 * input fails with ClassCastException.
 */
package app.transforms;

import app.api.AddPaymentAccountResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Case 11: the payment account of the server's answer to an added card.
 */
public final class ResponseTransform implements Function {
    public final int kind;

    public ResponseTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        return ((AddPaymentAccountResponse) response).paymentAccount;
    }
}
