package app.log;

import java.util.List;

/**
 * Makes the loggers of BaseLogger.forClass: they print to standard output.
 */
public final class LoggerFactory {

    public static final LoggerFactory INSTANCE = new LoggerFactory();

    public final BaseLogger create(Class<?> type, List<String> suffix) {
        return new ConsoleLogger(type, suffix);
    }
}
