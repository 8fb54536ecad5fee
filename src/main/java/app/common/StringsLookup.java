package app.common;

import app.locale.FallbackStrings;
import app.locale.LocalizedStrings;
import app.units.LocaleSource;

/**
 * Finds the app's texts for a locale's language: English is the built-in texts (FallbackStrings 9, as
 * app.dispatch4.MapUtils maps "en"); the tree holds no other language's texts.
 */
public final class StringsLookup {
    private StringsLookup() {
    }

    public static LocalizedStrings find(LocaleSource.AppLocale locale) {
        return "en".equals(locale.language) ? new FallbackStrings(9) : null;
    }
}
