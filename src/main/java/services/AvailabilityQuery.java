package services;

/**
 * Tells what the device's location services can give now (see
 * locationservices.LocationRequestContext).
 */
public interface AvailabilityQuery {
}
