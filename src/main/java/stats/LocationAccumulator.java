/*
 * Mutable state carried from one location fix to the next; summary is created once and lives as
 * long as the accumulator.
 */
package stats;

/**
 * Running accumulator of location fixes: the time of the last fix (0 before the first) and the
 * accuracy summary.
 */
public final class LocationAccumulator {
    public long lastTime;
    public final AccuracyStats summary = new AccuracyStats();
}
