/*
 * Pairs each status constant with a fixed integer code, here 0 to 4 in declaration order, so for
 * now each code equals its constant's ordinal.
 */
package app.messages2;

/**
 * SendCreditStatus as the messages carry it: each constant with its code on the wire.
 */
public enum SendCreditStatus {
    SUCCESS(0),
    FAILED_UNKNOWN(1),
    INSUFFICIENT_FUNDS(2),
    TRANSFER_FORBIDDEN_BY_COMPANY(3),
    RECIPIENT_NOT_FOUND(4);

    public final int code;

    SendCreditStatus(int code) {
        this.code = code;
    }
}
