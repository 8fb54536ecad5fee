/*
 * Holds only a shared static logger created for this class.
 */
package connecting;

import app.log.BaseLogger;

/**
 * The connection to the dispatch server; its logger reports the connecting thread.
 */
public final class ConnectionManager {
    public static final BaseLogger logger = BaseLogger.forClass(ConnectionManager.class);
}
