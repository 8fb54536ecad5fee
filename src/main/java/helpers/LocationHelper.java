package helpers;

/**
 * Location helper that the session controller keeps a reference to.
 */
public class LocationHelper {
}
