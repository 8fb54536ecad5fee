package app.log;

import java.util.function.Consumer;

import kc.FormatConsumer;

import oe.LogLevel;

/**
 * Base of the app's loggers: the level methods format lazily and go to log() when the level is
 * loggable.
 */
public abstract class Logger {

    public abstract boolean isLoggable(LogLevel level);

    public abstract void log(LogLevel level, String tag, String suffix, Consumer message, Throwable error);

    public final void debug(String format, Object... args) {
        write(LogLevel.DEBUG, null, format, args);
    }

    public final void info(String format, Object... args) {
        write(LogLevel.INFO, null, format, args);
    }

    public final void error(String text, Throwable error) {
        write(LogLevel.ERROR, error, text);
    }

    public final void write(LogLevel level, Throwable error, String format, Object... args) {
        if (isLoggable(level)) {
            // Only BaseLogger extends this class: the tag and suffix are its own.
            log(level, ((BaseLogger) this).tag, ((BaseLogger) this).suffix, new FormatConsumer(format, args), error);
        }
    }
}
