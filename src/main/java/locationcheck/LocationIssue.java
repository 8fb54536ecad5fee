/*
 * Elements of the set the location check collects; the base check in LocationBaseProvider only
 * ever adds LOCATION_PERMISSION.
 */
package locationcheck;

/**
 * What keeps the driver's location from being used: the permission, the GPS or network location
 * provider switched off, or Wi-Fi scanning off (which network location uses).
 */
public enum LocationIssue {
    LOCATION_PERMISSION,
    LOCATION_BY_GPS,
    LOCATION_BY_NETWORK,
    LOCATION_SCAN_WIFI_NETWORKS
}
