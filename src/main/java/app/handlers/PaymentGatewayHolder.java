/*
 * Immutable holder of the gateway controller that a password answer goes back to.
 */
package app.handlers;

/**
 * Holds the payment gateway controller that a password answer goes back to.
 */
public final class PaymentGatewayHolder {

    public final Object owner;

    public PaymentGatewayHolder(Object owner) {
        this.owner = owner;
    }
}
