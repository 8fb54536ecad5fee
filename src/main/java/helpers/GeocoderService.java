/*
 * Wraps the platform Geocoder it is given, fixed for its life.
 */
package helpers;

import android.location.Geocoder;

/**
 * Looks places up through the platform geocoder.
 */
public final class GeocoderService {
    public final Geocoder geocoder;

    public GeocoderService(Geocoder geocoder) {
        this.geocoder = geocoder;
    }
}
