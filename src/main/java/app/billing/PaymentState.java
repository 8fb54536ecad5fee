/*
 * The four results that order payment resolution can return; the constants carry no data of their
 * own.
 */
package app.billing;

/**
 * How an order stands with its payments (app.dispatch4.MapUtils.resolvePaymentStatus): a finished
 * order is paid or a free ride (no payment, or its card payment voided); any other order is
 * partially paid (a payment with an amount paid) or not paid.
 */
public enum PaymentState {
    FREE_RIDE,
    PAID,
    PARTIALLY_PAID,
    NOT_PAID
}
