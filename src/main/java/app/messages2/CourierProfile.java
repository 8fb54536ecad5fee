/*
 * Extendable mutable holder; count and timestamp start at zero.
 */
package app.messages2;

/**
 * A courier's profile: how many orders it counts and when.
 */
public class CourierProfile {
    public int count;
    public long timestamp;
}
