/*
 * A single get method that returns the binding untyped.
 */
package inject;

/**
 * Hands out one binding of the object graph.
 */
public interface Provider {
    Object get();
}
