package app.messages2;

/**
 * VehicleLogo as the messages carry it: each constant with its code on the wire.
 */
public enum VehicleLogo {
;

    public final int value;

    VehicleLogo(int value) {
        this.value = value;
    }

    /** The constant with this code; null for a code this app does not know. */
    public static VehicleLogo fromInt(int value) {
        for (VehicleLogo e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }

    /** The constant with this code; null for a code this app does not know. */
    public static VehicleLogo fromValue(int value) {
        for (VehicleLogo e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
