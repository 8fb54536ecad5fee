/*
 * Maps a value to its text with String.valueOf.
 */
package formatting;

import java.util.function.Function;

/**
 * Maps a value to its text; the number picks how. 14: the value as it is (the urls that are
 * joined for the log).
 */
public final class TextMapper implements Function<Object, String> {
    public final int kind;

    public TextMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object value) {
        // A null value becomes the text "null", not null.
        return String.valueOf(value);
    }
}
