/*
 * Reports the device's current language and country, and holds an optional fallback locale that
 * callers set directly.
 */
package app.units;

import java.util.Locale;

/**
 * The locale the app's texts are looked up in: the device's, then the fallback one if set.
 */
public final class LocaleSource {
    /** A language with its country (either may be empty). */
    public static final class AppLocale {
        public final String language;
        public final String country;

        public AppLocale(String language, String country) {
            this.language = language;
            this.country = country;
        }
    }

    /**
     * Null means there is no fallback; hasFallback only checks for null.
     */
    public AppLocale fallback;

    /**
     * Reads Locale.getDefault on every call, so a changed default shows at the next call. Each
     * call returns a new AppLocale.
     */
    public AppLocale current() {
        Locale locale = Locale.getDefault();
        return new AppLocale(locale.getLanguage(), locale.getCountry());
    }

    public boolean hasFallback() {
        return fallback != null;
    }
}
