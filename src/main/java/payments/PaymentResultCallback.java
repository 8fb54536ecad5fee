/*
 * Bundles what a payment flow needs after its errors are handled, so the four values travel as one
 * argument. It has no behaviour, and every field is final and set only in the constructor.
 */
package payments;

import app.api.PaymentDecoder;

import orderflow.FlowRequest;

/**
 * What a payment flow goes back to once the payment's errors are handled: the card matcher, the
 * request, the decoder and where to return to.
 */
public final class PaymentResultCallback {
    public final Object cardMatcher;
    public final FlowRequest request;
    public final PaymentDecoder decoder;
    public final String returnTo;

    public PaymentResultCallback(Object cardMatcher, FlowRequest request, PaymentDecoder decoder, String returnTo) {
        this.cardMatcher = cardMatcher;
        this.request = request;
        this.decoder = decoder;
        this.returnTo = returnTo;
    }
}
