/*
 * Logger that accepts every level and prints each entry as one line on standard output, built by a
 * MessageBuilder from the level, tag, suffix, message consumer and error.
 */
package app.log;

import java.util.List;
import java.util.function.Consumer;

import cc.MessageBuilder;

public final class ConsoleLogger extends BaseLogger
{
    public ConsoleLogger(final Class<?> clazz, final List<String> list) {
        super(clazz, list);
    }
    
    @Override
    public final boolean isLoggable(final oe.LogLevel logLevel) {
        return true;
    }
    
    @Override
    public final void log(final oe.LogLevel logLevel, final String s, final String s2, final Consumer consumer, final Throwable t) {
        System.out.println(buildMessage(new MessageBuilder(logLevel, s, s2, consumer, t, 1)));
    }
}
