/*
 * One static BaseLogger, tagged with AppLog's class, for shared use.
 */
package app.diagnostics;

import app.log.BaseLogger;

/**
 * The app's shared logger.
 */
public final class AppLog {
    public static final BaseLogger logger = BaseLogger.forClass(AppLog.class);
}
