/*
 * Supplies a screen's progress text on demand, asking the localized strings for loadingMessage on
 * every get call instead of keeping a copy.
 */
package yc;

import java.util.function.Supplier;
import locale.LocalizedStrings;

/**
 * The text a screen's progress shows (kind 0: the feedback screen, 3: the top-up screen).
 */
public final class LoadingMessage implements Supplier<String> {
    public final LocalizedStrings strings;
    public final int kind;

    public LoadingMessage(LocalizedStrings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    @Override
    public String get() {
        return strings.loadingMessage();
    }
}
