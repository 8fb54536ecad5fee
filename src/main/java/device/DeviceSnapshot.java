package device;

/**
 * The device's state at one moment, which the profile is synchronized with.
 */
public class DeviceSnapshot {
}
