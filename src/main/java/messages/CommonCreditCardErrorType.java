/*
 * Maps each card error to its wire value, 1 through 6 in declaration order; each value is fixed
 * when the constant is built.
 */
package messages;

/**
 * CommonCreditCardErrorType as the messages carry it: each constant with its code on the wire.
 */
public enum CommonCreditCardErrorType {
    INSUFFICIENT_FUNDS(1),
    WITHDRAWAL_LIMIT_EXCEEDED(2),
    INCORRECT_CARD_DETAILS(3),
    THREE_D_SECURE_REQUIRED(4),
    UNSUPPORTED_CARD_TYPE(5),
    ENCRYPTION_KEY_STALE(6);

    public final int value;

    CommonCreditCardErrorType(int value) {
        this.value = value;
    }
}
