/*
 * A single get method that returns the value untyped.
 */
package inject;

/**
 * Gives a value made when first asked for.
 */
public interface LazyProvider {
    Object get();
}
