/*
 * Holds a format string and its arguments, and writes the formatted text into a StringSink only
 * when a logger asks for it. Formatting therefore happens when the entry is produced, not when the
 * message is created.
 */
package app.log;

import java.util.function.Consumer;

import ja.ConsumerSupport;

import pe.SinkWriter;
import text.StringSink;

import y3.SinkFormatter;

public final class FormattedMessage implements SinkWriter
{
    public final String format;
    public final Object[] args;
    
    public FormattedMessage(final String format, final Object[] args) {
        this.format = format;
        this.args = args;
    }
    
    @Override
    public final void write(final StringSink stringSink) {
        this.appendTo(stringSink);
    }
    
    @Override
    public final void accept(final Object o) {
        ConsumerSupport.dispatch(this, o);
    }
    
    @Override
    public final StringSink appendTo(final StringSink stringSink) {
        SinkFormatter.appendFormatted(stringSink, this.format, this.args);
        return stringSink;
    }
    
    public final Consumer andThen(final Consumer consumer) {
        return SinkWriter.super.andThen(consumer);
    }
}
