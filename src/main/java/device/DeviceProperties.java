/*
 * A mutable holder; the flags are boxed Booleans, so they can be null, and unboxing a null one
 * throws NullPointerException.
 */
package device;

/**
 * The device's properties for the tracking: its AppsFlyer install id, its OS version
 * (ANDROID_<sdk>), and whether the daily active device events were sent.
 */
public final class DeviceProperties {
    public String appsFlyerUid;
    public String osVersion;
    public Boolean dailyActiveDeviceSent;
    public Boolean dailyActiveDevicePrefixSent;
}
