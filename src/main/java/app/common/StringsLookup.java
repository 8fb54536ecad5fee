/*
 * Looks a locale up in two tries: first the combined language_country key, then the bare language.
 */
package app.common;

import app.dispatch4.MapUtils;
import app.locale.LocalizedStrings;
import app.units.LocaleSource;

/**
 * Finds the app's texts for a locale: the language table of app.dispatch4.MapUtils, by the
 * language with its country where the table names one (he_IL, pt_PT, zh_TW), else by the language;
 * null for a language the table lacks.
 */
public final class StringsLookup {
    private StringsLookup() {
    }

    public static LocalizedStrings find(LocaleSource.AppLocale locale) {
        LocalizedStrings strings = MapUtils.getLocaleMapping(locale.language + "_" + locale.country);
        // A miss on the combined key, such as pt_BR, falls back to pt; if both keys miss, the
        // result is null.
        return strings != null ? strings : MapUtils.getLocaleMapping(locale.language);
    }
}
