package app.units;

import java.util.Locale;

/**
 * The language the app's texts are looked up in: the device's, then the fallback one if set.
 */
public final class LocaleSource {
    public String fallback;

    public String current() {
        return Locale.getDefault().getLanguage();
    }

    public boolean hasFallback() {
        return fallback != null;
    }
}
