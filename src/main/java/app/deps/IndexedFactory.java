package app.deps;

import app.di2.ExecutorProvider;
import app.inject.Supplier;

/**
 * Supplies what the presenter holder hands out, made from the component and the module that
 * moduleSupplier holds; id picks which.
 */
public final class IndexedFactory implements Supplier {
    public final ExecutorProvider component;
    public final Supplier moduleSupplier;
    public final int id;

    public IndexedFactory(ExecutorProvider component, Supplier moduleSupplier, int id) {
        this.component = component;
        this.moduleSupplier = moduleSupplier;
        this.id = id;
    }

    @Override
    public final Object get() {
        throw new IllegalArgumentException("No binding " + id);
    }
}
