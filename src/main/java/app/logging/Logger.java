/*
 * Logging interface with one abstract method taking a level, an optional throwable and a lazy
 * message; the defaults map info, warn and error onto it.
 */
package app.logging;

import java.util.function.Supplier;

import oe.LogLevel;

/**
 * A logger: lines at a level, the message built only when the level is logged.
 */
public interface Logger {

    void log(LogLevel level, Throwable error, Supplier<String> message);

    default void info(String message) {
        // The defaults wrap an already-built string, so only direct log callers get deferred
        // message building.
        log(LogLevel.INFO, null, () -> message);
    }

    default void warn(String message, Throwable error) {
        log(LogLevel.WARN, error, () -> message);
    }

    default void error(String message, Throwable error) {
        log(LogLevel.ERROR, error, () -> message);
    }
}
