/*
 * Declares no constants, only the per-constant code field, so the type has no values yet.
 */
package messages;

/**
 * PaymentProviderType as the messages carry it: each constant with its code on the wire.
 */
public enum PaymentProviderType {
;

    public final int code;

    PaymentProviderType(int code) {
        this.code = code;
    }
}
