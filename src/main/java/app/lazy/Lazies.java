/*
 * Wraps a Supplier so that it runs at most once, caching its result under the object's lock.
 */
package app.lazy;

import app.inject.Supplier;

/**
 * Lazy values: the supplier runs on the first get() only, and every get() returns that value.
 */
public final class Lazies implements Supplier {
    public Supplier supplier;
    public Object value;
    public boolean done;

    public Lazies(Supplier supplier) {
        this.supplier = supplier;
    }

    public static Supplier create(Supplier supplier) {
        // A supplier that is already lazy is returned as it is, so wrapping twice adds no extra
        // layer.
        return supplier instanceof Lazies ? supplier : new Lazies(supplier);
    }

    @Override
    public final synchronized Object get() {
        // Completion is marked by done rather than a null check, so a null result is cached too.
        // If supplier.get() throws, done stays false and the next get() calls it again.
        if (!done) {
            value = supplier.get();
            done = true;
            supplier = null;
        }
        return value;
    }
}
