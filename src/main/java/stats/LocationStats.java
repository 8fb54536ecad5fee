/*
 * A plain mutable holder of public fields that computes nothing, so each figure, the percentage
 * included, is whatever its caller stored; the counts start at zero.
 */
package stats;

/**
 * Statistics of the locations reported during an order: time without locations and how far
 * locations were from each other.
 */
public final class LocationStats {
    public long noLocationsTime;
    public double noLocationTimePercent;
    public int locationFrom0MetersCount;
    public int locationsFrom100MetersCount;
    public int locationsFrom500MetersCount;
    public int locationsFrom1000MetersCount;
}
