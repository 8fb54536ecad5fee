/*
 * A Supplier that returns the same object, given at construction, on every get(), with no work or
 * caching.
 */
package app.lazy;

import app.inject.Supplier;

/**
 * Supplies the instance it was made with.
 */
public final class InstanceSupplier implements Supplier {
    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }
}
