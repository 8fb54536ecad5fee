/*
 * A Supplier that yields a progress overlay's text from LocalizedStrings, reading the string when
 * get is called, not when the supplier is built.
 */
package progress;

import java.util.function.Supplier;

import locale.LocalizedStrings;

/**
 * The text of a progress overlay, chosen by kind.
 */
public final class ProgressSpec implements Supplier<String> {
    public final LocalizedStrings strings;
    public final int kind;

    public ProgressSpec(LocalizedStrings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    @Override
    public String get() {
        switch (kind) {
            case 9:
                // A card being processed.
                return strings.loadingMessage();
            default:
                // Only kind 9 has a text; any other kind throws on get, not at construction.
                throw new IllegalStateException("no progress " + kind);
        }
    }
}
