/*
 * Error categories with wire codes 1 to 3, written and decoded by ApiPaymentError.
 */
package app.api;

public enum PaymentErrorType {
    CARD_ERROR(1),
    BANK_ERROR(2),
    SETTINGS_ERROR(3);

    public final int code;

    PaymentErrorType(int __value) {
        code = __value;
    }
}
