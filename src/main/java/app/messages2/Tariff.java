/*
 * Groups a tariff's id, its vehicle and tariff types and a raw list of options, all of them
 * mutable.
 */
package app.messages2;

import messages.EntityId;

/**
 * A tariff of the driver's profile, for one vehicle type.
 */
public class Tariff {
    public EntityId id;
    public VehicleType vehicleType;
    public TariffType tariffType;
    public java.util.ArrayList options;
}
