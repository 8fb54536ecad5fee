/*
 * Holds one logger for device-check failures, created once when the class initializes.
 */
package security;

import app.log.BaseLogger;

/**
 * The device checks (rooted, emulator); its logger reports their failures.
 */
public final class DeviceCheck {
    public static final BaseLogger logger = BaseLogger.forClass(DeviceCheck.class);
}
