/*
 * Passes a Money item only when its amount is set and above zero.
 */
package filters;

import java.util.function.Predicate;

import messages.Money;

/**
 * Keeps the fee parts that take something (15): a set, positive amount.
 */
public final class ItemFilter implements Predicate {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        // Anything but Money throws ClassCastException; a null amount and 0 are both dropped,
        // while 1 passes.
        Long amount = ((Money) item).amount;
        return amount != null && amount > 0;
    }
}
