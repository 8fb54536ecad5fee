/*
 * Base for the concrete loggers. It fixes each logger's tag and optional suffix at construction
 * and offers static helpers. format builds a string by running a FormattedMessage into a fresh
 * StringSink, and forClass obtains a logger through LoggerFactory with no suffix entries.
 */
package app.log;

import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;


import text.StringSink;

import util.StringUtils;

public abstract class BaseLogger extends CrashReporter
{
    public final String tag;
    public final String suffix;
    
    /**
     * A null list leaves suffix null, while an empty list gives an empty string; ["a", "b"] gives
     * "a~b".
     */
    public BaseLogger(final Class<?> type, final List<String> list) {
        this.tag = StringUtils.simpleName(type);
        String buildSuffix;
        if (list == null) {
            buildSuffix = null;
        }
        else {
            // entries joined with '~'
            final StringBuilder sb = new StringBuilder();
            final Iterator<String> iterator = list.iterator();
            boolean first = true;
            while (iterator.hasNext()) {
                final String entry = iterator.next();
                if (first) {
                    first = false;
                }
                else {
                    sb.append("~");
                }
                sb.append(entry);
            }
            buildSuffix = sb.toString();
        }
        this.suffix = buildSuffix;
    }
    
    public static String buildMessage(final Consumer consumer) {
        final StringSink stringSink = new StringSink();
        consumer.accept(stringSink);
        return stringSink.toString();
    }
    
    public static String format(final String s, final Object... array) {
        String buildMessage;
        // With no arguments the string is returned as is, with no formatting pass at all;
        // format("x", 1) instead runs through FormattedMessage.
        if (array == null || array.length == 0) {
            buildMessage = s;
        }
        else {
            buildMessage = buildMessage(new FormattedMessage(s, array));
        }
        return buildMessage;
    }
    
    public static BaseLogger forClass(final Class<?> clazz) {
        return LoggerFactory.INSTANCE.create(clazz, null);
    }

    /** The logger of the class (forClass), as the root check names it. */
    public static BaseLogger create(final Class<?> clazz) {
        return forClass(clazz);
    }
    
}
