/*
 * Immutable bundle of one ride's parameters: vehicle, timestamp, passenger count, two zones,
 * minutes estimate, priority, coordinates and a Money value named pickupPoint.
 */
package app.trip;

import messages.Money;

import orders.Zone;

public final class RideParams {
    public final int vehicleId;
    public final long timestamp;
    public final int passengerCount;
    public final Zone fromZone;
    public final Zone toZone;
    public final int estimatedMinutes;
    public final int priority;
    public final Money pickupPoint;
    public final double latitude;
    public final double longitude;
    /**
     * Arguments come in a different order from the fields: pickupPoint is second, and latitude and
     * longitude are last.
     */
    public RideParams(int vehicleId, Money pickupPoint, long timestamp, int passengerCount, Zone fromZone, Zone toZone, int estimatedMinutes, int priority, double latitude, double longitude) {
        this.vehicleId = vehicleId;
        this.pickupPoint = pickupPoint;
        this.timestamp = timestamp;
        this.passengerCount = passengerCount;
        this.fromZone = fromZone;
        this.toZone = toZone;
        this.estimatedMinutes = estimatedMinutes;
        this.priority = priority;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
