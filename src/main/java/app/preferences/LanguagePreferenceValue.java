/*
 * Adds nothing to Action: the key and value go to its constructor as given.
 */
package app.preferences;

import app.core.Action;

/**
 * A LanguagePreference key with its value, as app.dialog.PairMapper makes it for a presenter's view.
 */
public final class LanguagePreferenceValue extends Action {

    public LanguagePreferenceValue(LanguagePreference key, Object value) {
        super(key, value);
    }
}
