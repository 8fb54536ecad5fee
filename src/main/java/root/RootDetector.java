/*
 * Holds one shared logger made for this class; it has no instances.
 */
package root;

import app.log.BaseLogger;

/**
 * The root check's logger.
 */
public final class RootDetector {
    public static final BaseLogger logger = BaseLogger.forClass(RootDetector.class);

    private RootDetector() {
    }
}
