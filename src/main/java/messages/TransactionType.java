/*
 * Three transaction kinds with fixed integer codes, from 2 to 4.
 */
package messages;

public enum TransactionType {
    PAYOUT(0x2),
    RECEIPT(0x3),
    PAYMENT(0x4);

    public final int code;

    TransactionType(int $n) {
        this.code = $n;
    }

}
