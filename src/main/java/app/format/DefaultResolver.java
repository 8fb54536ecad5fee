/*
 * Builds a place's display marker, with the text source chosen by what the caller has.
 */
package app.format;

import app.core.Marker;
import app.core.Resolver;

import java.util.Locale;

import messages.Address2;
import messages.Location;
import messages.WaypointType;

/**
 * The resolver of a trip's address list: a marker given is kept; otherwise the place's marker is
 * made from its name, else its address (street and house number over the city), else its
 * coordinates.
 */
public final class DefaultResolver implements Resolver {
    @Override
    public Marker resolve(Marker oldMarker, WaypointType contextType, Address2 contextAddress,
                          String contextDisplayName, Location contextLocation) {
        // A marker given is returned unchanged and nothing is rebuilt.
        if (oldMarker != null) {
            return oldMarker;
        }
        Marker marker = new Marker();
        marker.kind = contextType;
        marker.separator = ", ";
        // Precedence is display name, then address, then coordinates; the first one that is
        // non-null wins even if the others are set.
        if (contextDisplayName != null) {
            marker.first = contextDisplayName;
        } else if (contextAddress != null) {
            // With street "Main" and house number "5" the first line is "Main 5"; with a null
            // house number it is the street alone, and the city goes to the second line.
            marker.first = contextAddress.houseNumber == null ? contextAddress.street
                    : contextAddress.street + " " + contextAddress.houseNumber;
            marker.second = contextAddress.city;
        } else if (contextLocation != null && contextLocation.latitude != null && contextLocation.longitude != null) {
            // Both coordinates are needed; Locale.US keeps the decimal point as a dot, so 52.1 and
            // 4.3 give "52.10000, 4.30000". With no source at all the marker has only its kind and
            // separator.
            marker.first = String.format(Locale.US, "%.5f, %.5f", contextLocation.latitude, contextLocation.longitude);
        }
        return marker;
    }
}
