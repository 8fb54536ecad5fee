/*
 * Wraps the location settings holder, so profile screens receive it as one final field set once at
 * construction.
 */
package app.profile;

import common.LocationSettingsHolder;

/**
 * The profile screens' access to the app's location settings (the driver presenter's location
 * writer hands it out).
 */
public final class LocationClient {
    public final LocationSettingsHolder settings;

    public LocationClient(LocationSettingsHolder settings) {
        this.settings = settings;
    }
}
