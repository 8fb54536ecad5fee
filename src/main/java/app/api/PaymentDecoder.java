package app.api;

/**
 * Reads the payment provider's answers for a payment flow.
 */
public class PaymentDecoder {
}
