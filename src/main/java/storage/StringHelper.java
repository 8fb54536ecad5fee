/*
 * Holds one shared logger, made once per class load, which PreferenceStores uses to report JSON
 * failures.
 */
package storage;

import app.log.BaseLogger;

/**
 * The permanent storage helpers' logger.
 */
public final class StringHelper {
    public static final BaseLogger logger = BaseLogger.forClass(StringHelper.class);

    private StringHelper() {
    }
}
