/*
 * A Selection whose source is the given ThemeSource, set on the inherited field, and whose value
 * is the name of the theme.
 */
package app.theme2;

import selection.Selection;

/**
 * A theme chosen by name from its source.
 */
public final class ThemeSelection extends Selection {
    public final String value;

    public ThemeSelection(ThemeSource source, String value) {
        this.source = source;
        this.value = value;
    }
}
