package location;

/**
 * The component's location service, which the map helper takes.
 */
public final class LocationService {
}
