package orders;

/**
 * A zone of the city that a ride starts or ends in (RideParams.fromZone / toZone).
 */
public final class Zone {
}
