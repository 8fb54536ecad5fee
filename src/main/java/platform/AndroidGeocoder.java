package platform;

import app.log.BaseLogger;

/**
 * Finds addresses with Android's geocoder; its errors are logged.
 */
public class AndroidGeocoder {
    public final BaseLogger logger = BaseLogger.forClass(AndroidGeocoder.class);
}
