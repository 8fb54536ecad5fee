/*
 * Writes Logger calls to android.util.Log under one tag, skipping levels the tag does not allow.
 */
package app.logging;

import android.util.Log;

import java.util.function.Supplier;

import oe.LogLevel;

/**
 * Logger writing to the Android log under a tag.
 */
public final class LoggerImpl implements Logger {

    public final String tag;

    public LoggerImpl(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(LogLevel level, Throwable error, Supplier<String> message) {
        // Level ordinal 0 maps to Log.VERBOSE (2), ordinal 1 to 3, and so on.
        int priority = level.ordinal() + Log.VERBOSE;
        if (!Log.isLoggable(tag, priority)) {
            return;
        }
        // The supplier runs only after the loggable check passes.
        String text = message.get();
        if (error != null) {
            text = text + '\n' + Log.getStackTraceString(error);
        }
        Log.println(priority, tag, text);
    }
}
