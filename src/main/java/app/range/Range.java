/*
 * Immutable pair of short bounds fixed at construction, so each lies between -32768 and 32767.
 */
package app.range;

/**
 * Bounds a value must lie within, both included (the passenger count's 1 to 50).
 */
public final class Range {
    public final short min;
    public final short max;

    public Range(short min, short max) {
        this.min = min;
        this.max = max;
    }
}
