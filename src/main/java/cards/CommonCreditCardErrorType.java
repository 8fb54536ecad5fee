/*
 * Holds an immutable flow object and a kind number, both set at construction; nothing here reads
 * them.
 */
package cards;

/**
 * An object of the order channel under this short name, chosen by kind: it holds the one value it
 * was built with (the payment flow a card payment goes through; 20 for the order channel's
 * limiter, kind 0).
 */
public final class CommonCreditCardErrorType {
    public final Object flow;
    public final int kind;

    public CommonCreditCardErrorType(Object flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }
}
