/*
 * A plain mutable holder; each field stays null until a caller sets it.
 */
package device;

/**
 * What the app keeps of the device for the server: its install and advertising ids and OS version.
 */
public final class DeviceInfo {
    public String appsflyerDeviceId;
    public String advertisingId;
    public String osVersion;
    public String firebaseAppInstanceId;
}
