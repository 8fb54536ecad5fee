/*
 * Plain holder of four untyped, mutable parts, all null until set.
 */
package api;

/**
 * A stop of a trip, made from a selection's four parts.
 */
public final class Stop {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
