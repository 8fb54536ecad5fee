package actions;

/**
 * The kinds of geo point action.
 */
public enum GeoPointType {
    
}
