/*
 * Holds two references set at construction, trackerProvider and couponStatus, both typed only as
 * Object and never reassigned.
 */
package billing;

/**
 * Where the device's tracking properties come from: the tracker's provider and the device's
 * location services (app.tracking.DeviceInfoEnricher reads both).
 */
public final class CommonCreditCardErrorType {
    public final Object trackerProvider;
    public final Object couponStatus;

    public CommonCreditCardErrorType(Object trackerProvider, Object couponStatus) {
        this.trackerProvider = trackerProvider;
        this.couponStatus = couponStatus;
    }
}
