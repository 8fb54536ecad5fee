/*
 * Three card kinds, each with a fixed code from 1 to 3.
 */
package app.messages2;

public enum PaymentCardType {
    CREDIT(1),
    DEBIT(2),
    AUTHORIZATION(3);
    
    public final int code;

    private PaymentCardType(int i) {
        this.code = i;
    }
}
