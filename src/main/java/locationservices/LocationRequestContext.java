package locationservices;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.location.LocationManager;
import platform.AndroidPowerInfo;
import services.AvailabilityQuery;

/**
 * Reads from the device's location manager whether the GPS and network location providers are
 * turned on; it is the app's power info as well, which the order tracker reports with them.
 */
public final class LocationRequestContext extends AndroidPowerInfo implements AvailabilityQuery {
    public final LocationManager locationManager;

    public LocationRequestContext(Context context) {
        super((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE));
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public final boolean isNetworkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
