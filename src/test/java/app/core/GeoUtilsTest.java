/*
 * Checks when two places, or two locations, count as the same point. Places go through a
 * SwitchBiFunction built with 14, and locations go through GeoUtils.samePoint, whose last flag
 * decides whether time is compared.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import messages.Location;
import messages.Place;
import messages.PointMessage;
import org.junit.Test;
import query.SwitchBiFunction;

/** Place and location matching, as the app's comparators (SwitchBiFunction) and GeoUtils run it. */
public class GeoUtilsTest {

    /**
     * Builds a Place at the given point and sets its placeId directly, which is the field the
     * place comparison also checks.
     */
    private static Place place(double lat, double lng, String id) {
        Place place = new Place(new PointMessage(lat, lng));
        place.placeId = id;
        return place;
    }

    /**
     * Fills a Location field by field, so each case can vary only radius or time.
     */
    private static Location location(double lat, double lng, float radius, long time) {
        Location location = new Location();
        location.latitude = lat;
        location.longitude = lng;
        location.radius = radius;
        location.time = time;
        return location;
    }

    @Test
    public void placesMatchOnMicroDegreesAndPlaceId() {
        SwitchBiFunction samePlace = new SwitchBiFunction(14);
        // These latitudes differ by 0.0000008 degree and still match. The next pair, 1.00001
        // against 1.0, differs by ten micro-degrees and does not match. The third keeps the point
        // and changes only placeId.
        assertEquals(Boolean.TRUE, samePlace.apply(place(1.0000001, 2.0, "a"), place(1.0000009, 2.0, "a")));
        assertEquals(Boolean.FALSE, samePlace.apply(place(1.00001, 2.0, "a"), place(1.0, 2.0, "a")));
        assertEquals(Boolean.FALSE, samePlace.apply(place(1.0, 2.0, "a"), place(1.0, 2.0, "b")));
    }

    @Test
    public void locationsMatchOnRadiusAndOnTimeOnlyWhenAsked() {
        assertTrue(GeoUtils.samePoint(location(1, 2, 5f, 100), location(1, 2, 5f, 200), false));
        assertFalse(GeoUtils.samePoint(location(1, 2, 5f, 100), location(1, 2, 5f, 200), true));
        assertFalse(GeoUtils.samePoint(location(1, 2, 5f, 100), location(1, 2, 6f, 100), false));
    }
}
