package app.common;

import app.locale.FallbackStrings;
import app.locale.LocalizedStrings;

/**
 * Finds the app's texts for a language code: English is the built-in texts (FallbackStrings 9, as
 * app.dispatch4.MapUtils maps "en"); the tree holds no other language's texts.
 */
public final class StringsLookup {
    private StringsLookup() {
    }

    public static LocalizedStrings find(String language) {
        return "en".equals(language) ? new FallbackStrings(9) : null;
    }
}
