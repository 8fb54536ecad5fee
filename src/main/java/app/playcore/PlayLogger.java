/*
 * Prefixes each message with the client's tag and writes it only when the PlayCore tag is loggable
 * at that level.
 */
package app.playcore;

import android.util.Log;

import java.util.Locale;

/**
 * Logs of the Play service clients under the PlayCore tag, each line led by the client's tag.
 */
public final class PlayLogger {

    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        // With no arguments the message is used as is, so a lone % in it does not fail. Locale.US
        // keeps number formatting the same on every device; for example, format("Review", "code
        // %d", [5]) gives "Review : code 5".
        if (args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        return tag + " : " + message;
    }

    public final void info(String message, Object... args) {
        // Loggability is checked first, so a message that will not be written is never formatted.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }

    public final void error(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", format(tag, message, args));
        }
    }
}
