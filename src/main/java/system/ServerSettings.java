/*
 * Holds only a static logger, made once per class load; the class has no settings fields of its
 * own.
 */
package system;

import app.log.BaseLogger;

/**
 * The server settings fetched from remote config; its logger reports the fetch.
 */
public final class ServerSettings {
    public static final BaseLogger logger = BaseLogger.forClass(ServerSettings.class);
}
