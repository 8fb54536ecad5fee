package app.http;

/**
 * Writes HTTP log records as JSON; a failure to build one becomes a record of its own.
 */
public final class HttpLogWriter {
}
