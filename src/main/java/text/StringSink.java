/*
 * Collects printed text in one StringBuilder that two field names refer to. Each append returns
 * the sink, so calls can be chained.
 */
package text;

/** Collects the text that messages and loggers print. */
public final class StringSink {
    public final StringBuilder builder = new StringBuilder();
    /** The same buffer as builder, under the name some printers use. */
    public final StringBuilder buffer = builder;

    public StringSink append(String s) {
        builder.append(s);
        return this;
    }

    /** Appends a field value: an enum by its name, anything else by its string form. */
    public StringSink appendValue(Object value) {
        // An enum is written with name(), not toString(), so an overridden toString is ignored. A
        // null value appends the text null.
        builder.append(value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value));
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
