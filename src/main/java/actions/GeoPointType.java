package actions;

/**
 * The kinds of geo point action. The code names none of them.
 */
public enum GeoPointType {
}
