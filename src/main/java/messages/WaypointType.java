/*
 * Pairs each waypoint kind with a code equal to ordinal() plus one, for example ADDRESS_POINT with
 * ordinal 2 and code 3.
 */
package messages;

/**
 * WaypointType as the messages carry it: each constant with its code on the wire.
 */
public enum WaypointType {
    LOCATION(1),
    POINT_ON_MAP(2),
    ADDRESS_POINT(3),
    OBSOLETE_TEXT_POINT(4);

    public final int code;

    WaypointType(int code) {
        this.code = code;
    }
}
