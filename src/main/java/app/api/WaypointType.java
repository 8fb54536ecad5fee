package app.api;

/**
 * Represents a waypoint type
 */
public enum WaypointType {
	/**
	 * A location
	 */
	LOCATION(1),
	/**
	 * A point picked on the map
	 */
	POINT_ON_MAP(2),
	/**
	 * A point with an address
	 */
	ADDRESS_POINT(3),
	/**
	 * A text point, obsolete
	 */
	OBSOLETE_TEXT_POINT(4)
	;
	/**
	 * The code is the wire value used by GeoWaypoint, and the reader maps codes 1 to 4 back.
	 */
	WaypointType(int c) {
		code = c;
	}
	public final int code;
}
