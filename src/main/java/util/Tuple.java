/*
 * Holds two values side by side, fixed once built, with no equality of its own.
 */
package util;

/**
 * Two values that go together.
 */
public final class Tuple {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
