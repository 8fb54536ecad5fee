/*
 * A mutable holder with no logic: callers increment its public counters and add to gapTime.
 */
package stats;

/**
 * Counts of location fixes by accuracy (under 100, 500 and 1000 metres, and worse), and the time
 * lost in gaps between fixes.
 */
public final class AccuracyStats {
    public long gapTime;
    public int under100;
    public int under500;
    public int under1000;
    public int over1000;
}
