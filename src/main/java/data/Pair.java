/*
 * Holds two untyped values in final fields, set once at construction.
 */
package data;

/**
 * Two values that go together.
 */
public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
