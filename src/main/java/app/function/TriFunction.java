/*
 * A function of three values returning one, all untyped.
 */
package app.function;

/**
 * A function of three values.
 */
public interface TriFunction {
    Object apply(Object first, Object second, Object third);
}
