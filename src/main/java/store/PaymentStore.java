/*
 * Holds an owner, a kind tag and a mutable records slot that starts null and is set by callers.
 */
package store;

/**
 * The payment records that a controller keeps (kind 0: the order channel's); null until there are
 * any.
 */
public final class PaymentStore {
    public final Object owner;
    public final int kind;
    public Object records;

    public PaymentStore(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
