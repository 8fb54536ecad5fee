/*
 * Wraps the system LocationManager for provider checks and GPS updates, and hands the usage stats
 * service to AndroidPowerInfo. Both services are fetched once in the constructor from the same
 * context. The context is kept for the permission check in follow.
 */
package locationservices;

import android.Manifest;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import platform.AndroidPowerInfo;
import services.AvailabilityQuery;

/**
 * Reads from the device's location manager whether the GPS and network location providers are
 * turned on, and hands its fixes to a listener; it is the app's power info as well, which the order
 * tracker reports with them.
 */
public final class LocationRequestContext extends AndroidPowerInfo implements AvailabilityQuery {
    public final LocationManager locationManager;
    public final Context context;

    public LocationRequestContext(Context context) {
        // The superclass receives the UsageStatsManager before this class's own fields are set.
        super((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE));
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final boolean isGpsEnabled() {
        // Reads the provider's current switch on each call; nothing is cached.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public final boolean isNetworkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The device's GPS fixes go to the listener on the main thread, once the app may read the
     * location; off stops them.
     */
    public final void follow(LocationListener listener, boolean on) {
        if (!on) {
            // Stopping needs no permission and removes the listener from every provider it was
            // registered with.
            locationManager.removeUpdates(listener);
        } else if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Asks for at most one fix every 1000 ms with no minimum distance (0 m). Callbacks run
            // on the main looper, so the listener may touch views.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper());
        }
    }
}
