/*
 * Holds two plain mutable fields, a count and a long timestamp.
 */
package app.messages2;

/**
 * A taxi driver's profile: how many orders it counts and when.
 */
public class TaxiProfile {
    public int count;
    public long timestamp;
}
