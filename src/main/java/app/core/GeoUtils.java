/*
 * Geographic helpers that test locations, waypoints and coordinates for equality at micro-degree
 * precision, compute distance and bearings with an iterative Vincenty solution, project
 * destination points on a sphere, and build boxes stored as a center point plus a
 * latitude/longitude span. The equality checks chain: sameNode calls samePoint, which calls
 * sameMicroDegrees, and then vincentyBearings to measure how far apart the address points are. Box
 * helpers convert between center-plus-span and corner form through northEast and southWest, and
 * those corners, like the centers built by unionBox and boundsOf, pass through wrapCoordinates to
 * fold back into latitude ±90 and longitude ±180.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import app.log.BaseLogger;
import messages.Address2;
import messages.PointMessage;
import messages.Location;
import messages.Place;
import messages.Span;
import messages.SquareMessage;
import messages.Waypoint;

public abstract class GeoUtils {
    public static final BaseLogger logger = BaseLogger.forClass(GeoUtils.class);
    private static final double EARTH_RADIUS = 6371000.0;
    private static final double PI = 3.141592653589793;

    /**
     * Checks in order: same reference gives true, one null gives false, then optional time
     * equality, then exact radius via Float.compare (so 0.0 and -0.0 differ and NaN equals NaN),
     * then latitude and longitude truncated to whole micro-degrees.
     */
    public static boolean samePoint(final Location locFrom, final Location locTo,
                                    final boolean checkTime) {
        if (locFrom == locTo)
            return true;
        if (locFrom == null || locTo == null)
            return false;
        if (checkTime && !Objects.equals(locFrom.time, locTo.time))
            return false;
        if (0 != Float.compare(locTo.radius, locFrom.radius))
            return false;
        if (!sameMicroDegrees(locFrom.latitude, locTo.latitude))
            return false;
        return sameMicroDegrees(locFrom.longitude, locTo.longitude);
    }

    /**
     * The first test compares Double references, so equal values held in different objects still
     * go through the arithmetic. Scaling by one million and casting to int truncates toward zero:
     * 52.1234567 and 52.1234569 both become 52123456 and match, while 52.1234569 and 52.1234571
     * become 52123456 and 52123457 and differ even though they are closer together.
     */
    public static boolean sameMicroDegrees(final Double latFrom, final Double latTo) {
        if (latFrom == latTo)
            return true;
        if (latFrom == null || latTo == null)
            return false;
        final int microFrom = (int) (latFrom * 1000000);
        final int microTo = (int) (latTo * 1000000);
        return microFrom == microTo;
    }

    /**
     * Waypoints match only when display name, type and location (time ignored) agree and their
     * addresses are both null, the same object, or equal in every listed field with points under
     * 200 m apart; placeId is not compared.
     */
    public static boolean sameNode(final Waypoint fromNode, final Waypoint toNode) {
        if (fromNode == toNode) {
            return true;
        }
        if (fromNode == null || toNode == null) {
            return false;
        }
        if (!Objects.equals(fromNode.displayName, toNode.displayName)) {
            return false;
        }
        if (fromNode.type != toNode.type) {
            return false;
        }
        if (!samePoint(fromNode.location, toNode.location, false)) {
            return false;
        }
        final Address2 fromNodeAddress = fromNode.address, toNodeAddress = toNode.address;
        if (fromNodeAddress == toNodeAddress) {
            return true;
        }
        if (fromNodeAddress == null || toNodeAddress == null) {
            return false;
        }
        if (!(Objects.equals(fromNodeAddress.city, toNodeAddress.city)
                && Objects.equals(fromNodeAddress.country, toNodeAddress.country)
                && Objects.equals(fromNodeAddress.countryCode, toNodeAddress.countryCode)
                && Objects.equals(fromNodeAddress.district, toNodeAddress.district)
                && Objects.equals(fromNodeAddress.houseNumber, toNodeAddress.houseNumber)
                && Objects.equals(fromNodeAddress.premise, toNodeAddress.premise)
                && Objects.equals(fromNodeAddress.locality, toNodeAddress.locality)
                && Objects.equals(fromNodeAddress.postCode, toNodeAddress.postCode)
                && Objects.equals(fromNodeAddress.province, toNodeAddress.province)
                && Objects.equals(fromNodeAddress.referenceId, toNodeAddress.referenceId)
                && Objects.equals(fromNodeAddress.street, toNodeAddress.street)
                && Objects.equals(fromNodeAddress.subLocality, toNodeAddress.subLocality))) {
            return false;
        }
        // address points less than 200 m apart count as the same place
        final float[] results = new float[1];
        // A null point on either address makes the field access throw NullPointerException.
        vincentyBearings(fromNodeAddress.point, toNodeAddress.point, results);
        // Because the comparison is negated, a NaN distance also counts as a match.
        return !(results[0] >= 200.0F);
    }

    /**
     * Divides the distance by the time difference and scales by 1000, so with millisecond times
     * the result is metres per second: 500 m over 25000 ms gives 20. The division is float
     * arithmetic, so equal times give Infinity or NaN rather than an exception.
     */
    public static float speed(Location previousPoint, Location nextPoint) {
        final float distance = distance(previousPoint, nextPoint);
        return distance / (nextPoint.time - previousPoint.time) * 1000;
    }

    public static void vincentyBearings(PointMessage fromPoint, PointMessage toPoint, float[] results) {
        vincentyInverse(fromPoint.latitude, fromPoint.longitude, toPoint.latitude, toPoint.longitude, results);
    }

    /**
     * Refines the longitude difference from reduced latitudes until it changes by less than 1e-12
     * relative or 20 passes run out. It then writes the distance in metres to results[0], and
     * writes the initial and final bearings in degrees to results[1] and results[2] when the array
     * is long enough. An empty results array throws ArrayIndexOutOfBoundsException.
     */
    public static void vincentyInverse(final double lat1, final double lon1, final double lat2,
                                       final double lon2, final float[] results) {
        double L = (PI / 180D) * lon2 - lon1 * (PI / 180D);
        double U1 = Math.atan(Math.tan(lat1 * (PI / 180D)) * 0.996647189328169D);
        double U2 = Math.atan(Math.tan(lat2 * (PI / 180D)) * 0.996647189328169D);
        final double cosU1 = Math.cos(U1);
        final double cosU2 = Math.cos(U2);
        final double sinU1 = Math.sin(U1);
        final double sinU2 = Math.sin(U2);
        final double cosU1U2 = cosU1 * cosU2;
        final double sinU1U2 = sinU1 * sinU2;
        double lam = L;
        double cosLambda = 0.0D;
        double A = 0.0D;
        double sinLambda = 0.0D;
        double sigma = 0.0D;
        double deltaSigma = 0.0D;
        for (int iterationsLeft = 20;
             iterationsLeft > 0; --iterationsLeft) {
            cosLambda = Math.cos(lam);
            sinLambda = Math.sin(lam);
            double cosU2SinLambda = cosU2 * sinLambda;
            double cosU1SinU2CosU2CosLamb = (cosU1 * sinU2) - (sinU1 * cosU2 * cosLambda);
            double sinSigma = Math.sqrt(
                    cosU1SinU2CosU2CosLamb * cosU1SinU2CosU2CosLamb +
                            cosU2SinLambda * cosU2SinLambda);
            double cosSigma = cosU1U2 * cosLambda +
                    sinU1U2;
            sigma = Math.atan2(sinSigma, cosSigma);
            double alpha = 0.0D;
            //noinspection DoubleEquality
            if (sinSigma != 0.0D) {
                alpha = (cosU1U2 * sinLambda) / sinSigma;
            }
            double cosSqAlpha = 1.0D - alpha * alpha;
            double cos2SM = 0.0D;
            //noinspection DoubleEquality
            if (cosSqAlpha != 0.0D) {
                cos2SM = cosSigma - ((sinU1U2 * 2.0D) / cosSqAlpha);
            }
            double uSq = 0.006739496756586903D * cosSqAlpha;
            A = (((320D - 175D * uSq) * uSq + -768D) * uSq + 4096D) * (uSq / 16384D) + 1.0D;
            double B = (((74D - 47D * uSq) * uSq + -128D) * uSq + 256D) * (uSq / 1024D);
            double C = ((4D - cosSqAlpha * 3D) * 0.0033528106718309896D + 4D) *
                    (0.00020955066698943685D * cosSqAlpha);
            double cos2SM2 = cos2SM * cos2SM;
            deltaSigma = (((cos2SM2 * 2D + -1D) * cosSigma -
                    (cos2SM2 * 4D + -3D) *
                            ((sinSigma * 4D * sinSigma + -3D) * (B / 6D * cos2SM))) *
                    (B / 4D) + cos2SM) *
                    (B * sinSigma);
            double lambNext = (((2D * cos2SM * cos2SM + -1D) * (C * cosSigma) + cos2SM) *
                    (sinSigma * C) + sigma) *
                    ((1.0D - C) * 0.0033528106718309896D * alpha) + L;
            // For identical points lam and lambNext are both 0, so 0/0 is NaN and the test never
            // passes; all 20 passes run, but sigma and deltaSigma stay 0 and the distance comes
            // out 0.
            if (Math.abs((lambNext - lam) / lambNext) < 1.0E-12D) {
                break;
            }
            lam = lambNext;
        }

        // Without convergence, the values from the last pass are used as they stand.
        float distance = (float) (6356752.3142D * A * (sigma - deltaSigma));
        results[0] = distance;
        // Bearings reuse sinLambda and cosLambda from the last pass; atan2 yields -180..180
        // degrees, so negative results get 360 added.
        if (results.length > 1) {
            final double sinU2CosU1 = sinU2 * cosU1;
            float initialBearing = (float) Math.atan2(cosU2 * sinLambda, sinU2CosU1 - sinU1 * cosU2 * cosLambda);
            initialBearing *= 180.0F / Math.PI;
            results[1] = initialBearing < 0.0F ? initialBearing + 360.0F : initialBearing;
            if (results.length > 2) {
                float finalBearing = (float) Math.atan2(cosU1 * sinLambda,
                        (sinU2CosU1 * cosLambda + -sinU1 * cosU2));
                finalBearing *= 180D / Math.PI;
                results[2] = finalBearing < 0.0F ? finalBearing + 360.0F : finalBearing;
            }
        }
    }

    /**
     * Like samePoint without time or radius: both coordinates must agree to the whole
     * micro-degree.
     */
    public static boolean sameCoords(final PointMessage loc1, final PointMessage loc2) {
        if (loc1 == loc2) {
            return true;
        }
        if (loc1 == null || loc2 == null) {
            return false;
        }
        return sameMicroDegrees(loc1.latitude, loc2.latitude) &&
                sameMicroDegrees(loc1.longitude, loc2.longitude);
    }

    /**
     * Passes a one-element results array, so the bearing branch of vincentyInverse is skipped.
     */
    public static float distance(final Location fromPoint,
                                 final Location toPoint) {
        final float[] results = new float[1];
        vincentyInverse(fromPoint.latitude, fromPoint.longitude, toPoint.latitude, toPoint.longitude, results);
        return results[0];
    }

    /**
     * Takes the minimum of the south-west corners and the maximum of the north-east corners, then
     * rebuilds center and span. Example: center (10,20) span (2,4) and center (12,20) span (2,2)
     * give corners SW (9,18)/NE (11,22) and SW (11,19)/NE (13,21), so the union is SW (9,18), NE
     * (13,22), span (4,4), center (11,20).
     */
    public static SquareMessage unionBox(final SquareMessage... viewports) {
        double neLat = 0.0, neLng = 0.0, swLat = 0.0, swLng = 0.0;
        boolean initial = true;
        for (SquareMessage viewport : viewports) {
            if (viewport != null) {
                PointMessage ne, sw;
                ne = northEast(viewport);
                sw = southWest(viewport);
                if (initial) {
                    swLat = sw.latitude;
                    swLng = sw.longitude;
                    neLat = ne.latitude;
                    neLng = ne.longitude;
                    initial = false;
                } else {
                    swLat = Math.min(swLat, sw.latitude);
                    swLng = Math.min(swLng, sw.longitude);
                    neLat = Math.max(neLat, ne.latitude);
                    neLng = Math.max(neLng, ne.longitude);
                }
            }
        }
        // No viewports, or only nulls, leave initial set and return null rather than an empty box.
        if (initial) {
            return null;
        } else {
            final Span span = new Span(neLat - swLat, neLng - swLng);
            final PointMessage point = wrapCoordinates(swLat, swLng, (span.latitude / 2.0), (span.longitude / 2.0));
            return new SquareMessage(point, span);
        }
    }

    /**
     * Same min/max scan over raw points; null entries are skipped, an empty or all-null collection
     * gives null, and a single point gives a zero span centred on it.
     */
    public static SquareMessage boundsOf(final Collection<PointMessage> points) {
        double neLat = 0.0, neLng = 0.0, swLat = 0.0, swLng = 0.0;
        boolean initial = true;
        for (final PointMessage point : points) {
            if (point != null) {
                double lat = point.latitude;
                double lng = point.longitude;
                if (initial) {
                    swLat = neLat = lat;
                    swLng = neLng = lng;
                    initial = false;
                } else {
                    swLat = Math.min(swLat, lat);
                    swLng = Math.min(swLng, lng);
                    neLat = Math.max(neLat, lat);
                    neLng = Math.max(neLng, lng);
                }
            }
        }
        if (initial) {
            return null;
        } else {
            final Span span = new Span(neLat - swLat, neLng - swLng);
            final PointMessage centerPoint = wrapCoordinates(swLat, swLng, (span.latitude / 2.0), (span.longitude / 2.0));
            return new SquareMessage(centerPoint, span);
        }
    }

    /**
     * Corner is the center plus half of each span.
     */
    public static PointMessage northEast(final SquareMessage viewport) {
        final PointMessage point = viewport.point;
        final Span span = viewport.span;
        double newLat = span.latitude / 2.0;
        double newLng = span.longitude / 2.0;
        return wrapCoordinates(point.latitude, point.longitude, newLat, newLng);
    }

    /**
     * Java's % keeps the dividend's sign, so both sums sit in (-360, 360) before the checks.
     * Latitude past ±180 or ±90 is reflected, and each reflection toggles b; an odd count means a
     * pole was crossed, so longitude moves 180 degrees to the opposite meridian. Example: latitude
     * 80 plus 20 gives 100, which is reflected to 80 with b true, and longitude 10 becomes -170.
     */
    public static PointMessage wrapCoordinates(final double latitude, final double longitude,
                                         final double latSpan, final double lngSpan) {
        double newLat = (latitude + latSpan) % 360.0;
        double newLng = (longitude + lngSpan) % 360.0;
        // One ±360 shift is enough after %; for example, 190 becomes -170.
        if (newLng > 180.0 || newLng < -180.0) {
            newLng = newLng + (newLng > 180.0 ? -360.0 : 360.0);
        }
        boolean b = false;
        if (newLat > 180.0 || newLat < -180.0) {
            newLat = -newLat + (newLat > 180.0 ? 180.0 : -180.0);
            b = true;
        }
        if (newLat > 90D || newLat < -90D) {
            newLat = -newLat + (newLat > 90D ? 180.0 : -180.0);
            b = !b;
        }
        if (b) {
            newLng += newLng < 0.0 ? 180.0 : -180.0;
        }

        return new PointMessage(newLat, newLng);
    }

    public static PointMessage southWest(final SquareMessage viewport) {
        final PointMessage point = viewport.point;
        final Span span = viewport.span;
        double newLat = -span.latitude / 2.0;
        double newLng = -span.longitude / 2.0;
        return wrapCoordinates(point.latitude, point.longitude, newLat, newLng);
    }

    /**
     * The latitude span is the gap between points nLat due north and due south, and the longitude
     * span is the gap between points nLng due east and due west, with distances in the units of
     * EARTH_RADIUS.
     */
    public static SquareMessage boundingBox(final PointMessage point, final double nLat, final double nLng) {
        final PointMessage south = destination(point, 180.0, nLat);
        final PointMessage north = destination(point, 0.0, nLat);
        final PointMessage east = destination(point, 90.0, nLng);
        final PointMessage west = destination(point, -90.0, nLng);
        return new SquareMessage(point, new Span((north.latitude - south.latitude), (east.longitude - west.longitude)));
    }

    /**
     * Angle is a bearing in degrees, with 0 as north and 90 as east, and distance divided by
     * EARTH_RADIUS gives the central angle. Example: from (0,0) with angle 0 and distance 111195,
     * the central angle is about 0.017453 rad, so latitude comes out near 1.0 and longitude 0.
     */
    public static PointMessage destination(final PointMessage place, final double angle, final double distance) {
        double lat1 = (place.latitude / 180.0) * PI;
        double lng1 = (place.longitude / 180.0) * PI;
        double angle2 = (angle / 180.0) * PI;
        double lat3 = Math.asin(
                Math.cos(angle2) *
                        (Math.sin(distance / EARTH_RADIUS) *
                                Math.cos(lat1)) +
                        Math.cos(distance / EARTH_RADIUS) *
                                Math.sin(lat1));
        double lng3 = Math.atan2(
                Math.cos(lat1) *
                        (Math.sin(distance / EARTH_RADIUS) *
                                Math.sin(angle2)),
                Math.cos(distance / EARTH_RADIUS) -
                        Math.sin(lat3) *
                                Math.sin(lat1)) + lng1;
        // Longitude is lng1 plus an atan2 result and is not wrapped, so it can fall outside ±180.
        return new PointMessage((lat3 / PI) * 180.0, (lng3 / PI) * 180.0);
    }


    /**
     * The Place gets the location as a point (null when there is no location) and the address's
     * placeId, which is null when there is no address.
     */
    public static Place toRecord(final Waypoint waypoint) {
        if (waypoint == null) {
            return null;
        }
        final Location location = waypoint.location;
        final Address2 address = waypoint.address;
        String placeId = null;
        if (address != null) {
            placeId = address.placeId;
        }
        final Place place = new Place(toPoint(location));
        place.placeId = placeId;
        return place;
    }

    /**
     * A null list yields an empty LinkedList; null entries become null points in the same
     * positions.
     */
    public static LinkedList<PointMessage> toPoints(final List<Location> locations) {
        final LinkedList<PointMessage> points = new LinkedList<>();
        for (Location location : locations == null ? Collections.<Location>emptyList() : locations) {
            points.add(toPoint(location));
        }
        return points;
    }

    public static PointMessage toPoint(final Location location) {
        return location == null ? null : new PointMessage(location.latitude, location.longitude);
    }
}
