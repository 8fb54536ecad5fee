/*
 * A one-method source of a value, implemented by InstanceSupplier and Lazies.
 */
package app.inject;

/**
 * Supplies a value of the graph.
 */
public interface Supplier {
    Object get();
}
