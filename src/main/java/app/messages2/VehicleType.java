package app.messages2;

/**
 * The type of a vehicle, which a car and a tariff name.
 */
public enum VehicleType {
}
