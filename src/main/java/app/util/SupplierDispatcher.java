/*
 * Supplies a new NoSuchElementException on each call, its message naming the value given at
 * construction.
 */
package app.util;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

/**
 * Supplier chosen by its case; case 6 gives the error for verification types of which none is
 * supported.
 */
public final class SupplierDispatcher implements Supplier<RuntimeException> {

    private final int caseIndex;
    private final Object value;

    public SupplierDispatcher(int caseIndex, Object value) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public RuntimeException get() {
        // The switch has only a default branch, so every caseIndex gives this same exception.
        switch (caseIndex) {
            default:
                return new NoSuchElementException("No supported verification type in " + value);
        }
    }
}
