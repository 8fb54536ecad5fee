/*
 * Singleton factory; every create call returns a new ConsoleLogger for the given class and suffix
 * list.
 */
package app.log;

import java.util.List;

/** Makes the app's loggers: each writes to the console. */
public final class LoggerFactory {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    private LoggerFactory() {}

    public BaseLogger create(Class<?> type, List<String> suffix) {
        return new ConsoleLogger(type, suffix);
    }
}
