/*
 * Holds only a logger made for this class, one per instance.
 */
package geocoding;

import app.log.BaseLogger;

/**
 * Finds the address of a point; its errors are logged.
 */
public class ReverseGeocoder {
    public final BaseLogger logger = BaseLogger.forClass(ReverseGeocoder.class);
}
