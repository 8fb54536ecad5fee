/*
 * Contract the location check runs against: it calls requestLocation with a set of LocationIssue
 * values when something is missing, and dismissDialog when nothing is.
 */
package locationcheck;

import java.util.Set;

import actions.GeoSpan;

/**
 * The screen a location check runs for: it asks the driver for what is missing (the permission, or
 * the location settings), shows or dismisses its location dialog, and hears of provider and
 * connectivity changes.
 */
public interface LocationEnvironment {
    void requestLocationPermission(Runnable runnable);

    void dismissDialog();

    void onGeoSpanChanged(GeoSpan geoSpan);

    /** Asks for the missing issues; false when the screen cannot ask now (it is not attached). */
    boolean requestLocation(Set set, boolean forceRequest);

    boolean isDialogShown();
}
