package locationservices;

import android.content.Context;
import android.location.LocationManager;
import services.AvailabilityQuery;

/**
 * Reads from the device's location manager whether the GPS and network location providers are
 * turned on.
 */
public final class LocationRequestContext implements AvailabilityQuery {
    public final LocationManager locationManager;

    public LocationRequestContext(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public final boolean isNetworkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
