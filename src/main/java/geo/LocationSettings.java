package geo;

/**
 * The location settings that the graph hands out from the settings holder.
 */
public final class LocationSettings {
}
