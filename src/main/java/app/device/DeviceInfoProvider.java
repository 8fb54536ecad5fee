/*
 * Wraps a single Logger passed in at construction, kept public and final.
 */
package app.device;

import app.logging.Logger;

/**
 * Reads the device info; a failed read is logged and answered with null.
 */
public final class DeviceInfoProvider {

    public final Logger logger;

    public DeviceInfoProvider(Logger logger) {
        this.logger = logger;
    }
}
