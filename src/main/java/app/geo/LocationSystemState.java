/*
 * Reads the device's location state from the system LocationManager, which is looked up once in
 * the constructor and kept.
 */
package app.geo;

import android.content.Context;
import android.location.LocationManager;

import app.system.SystemState;

import java.util.List;

/**
 * The device's location state: its location providers, and whether GPS is on.
 */
public final class LocationSystemState extends SystemState {
    public final LocationManager locationManager;

    public LocationSystemState(Context context) {
        super(context);
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final boolean isGpsEnabled() {
        // Checks only the GPS provider; a network provider being on does not count.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The providers the device has, or only those switched on. */
    public final List<String> getProviders(boolean enabledOnly) {
        // Passes the flag straight to LocationManager: false lists every provider, true only the
        // enabled ones.
        return locationManager.getProviders(enabledOnly);
    }
}
