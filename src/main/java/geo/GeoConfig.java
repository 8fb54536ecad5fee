/*
 * Holds one float threshold in metres, set once at construction and never changed.
 */
package geo;

/**
 * Location settings: the accuracy (metres) at or under which a fix counts as accurate.
 */
public final class GeoConfig {
    public final float accurateMeters;

    public GeoConfig(float accurateMeters) {
        this.accurateMeters = accurateMeters;
    }
}
