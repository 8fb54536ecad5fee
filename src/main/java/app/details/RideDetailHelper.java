/*
 * Static helpers for a trip's detail page. One finds the route waypoint at a given location by
 * comparing latitude and longitude through GeoUtils.sameMicroDegrees; the other builds the extra
 * info rows that follow the fare.
 */
package app.details;

import java.util.ArrayList;
import java.util.List;

import app.core.GeoUtils;
import app.format.TextFormatter;
import app.ride.RouteData;
import app.route.detail.InfoRow;
import app.strings.CommonStrings;
import app.trip.ScheduledTripPresenter;

import locale.LocalizedStrings;

import messages.Location;
import messages.Waypoint;

/**
 * What a recent job's detail page (app.route.detail.RideDetailPresenter) reads of its trip: the
 * route's waypoint at a place, and the rows that close its details.
 */
public final class RideDetailHelper {
    private RideDetailHelper() {
    }

    /** The route's waypoint at the place; none without a route or when none is there. */
    public static Waypoint findWaypoint(RouteData route, Location place) {
        if (route == null || place == null) {
            return null;
        }
        // Waypoints are scanned in route order and the first match wins, so if two waypoints share
        // a spot the earlier one is returned. Null waypoints and waypoints without a location are
        // skipped.
        for (Waypoint waypoint : route.waypoints) {
            Location location = waypoint == null ? null : waypoint.location;
            if (location != null && GeoUtils.sameMicroDegrees(location.latitude, place.latitude)
                    && GeoUtils.sameMicroDegrees(location.longitude, place.longitude)) {
                return waypoint;
            }
        }
        return null;
    }

    /** The rows after the fare's: the coupon the trip was ordered with, when it had one. */
    public static List<InfoRow> buildExtraRows(ScheduledTripPresenter trip, CommonStrings common,
                                               LocalizedStrings strings, TextFormatter text) {
        List<InfoRow> rows = new ArrayList<>();
        String coupon = trip.getCouponCode();
        // A null or empty coupon adds no row, so the list returned is then empty but never null; a
        // new list is made on every call.
        if (coupon != null && !coupon.isEmpty()) {
            rows.add(new InfoRow(common.couponLabel(), coupon, false));
        }
        return rows;
    }
}
