/*
 * Wraps the location context read from the device info, kept as an untyped object.
 */
package services;

/**
 * The device's location services as the device info reads them (their location context).
 */
public final class CouponStatus {
    public final Object locationContext;

    public CouponStatus(Object locationContext) {
        this.locationContext = locationContext;
    }
}
