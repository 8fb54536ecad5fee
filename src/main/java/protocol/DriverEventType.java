/*
 * Seven device events, each a plain constant without fields. Ordinals follow declaration order, so
 * inserting a constant shifts the ordinals of those after it.
 */
package protocol;

/**
 * The driver app's device events: GPS and network turned on or off, a fake location, and a
 * restored app or rebooted device found at start.
 */
public enum DriverEventType {
    GPS_TURN_ON,
    GPS_TURN_OFF,
    NETWORK_TURN_ON,
    NETWORK_TURN_OFF,
    FAKE_LOCATION_DETECTED,
    APP_RESTORED_DETECTED,
    DEVICE_REBOOT_DETECTED,
}
