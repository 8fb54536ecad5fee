/*
 * Wraps a PaymentGatewayEntry and its payload in a BaseAction. The one-argument constructor
 * delegates with a null payload, for entries that carry no data.
 */
package app.screenevents;

import actions.PaymentGatewayEntry;

/**
 * One payment gateway entry action with the data that goes with it (the image source for
 * OBTAIN_IMAGE).
 */
public final class PaymentGatewayEntryEvent extends action.BaseAction {

    public PaymentGatewayEntryEvent(PaymentGatewayEntry type, Object payload) { super(type, payload); }

    public PaymentGatewayEntryEvent(PaymentGatewayEntry type) { this(type, null); }
}
