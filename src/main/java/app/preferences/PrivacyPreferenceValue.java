/*
 * Adds nothing to Action: the key and value go to its constructor as given.
 */
package app.preferences;

import app.core.Action;

/**
 * A PrivacyPreference key with its value, as app.dialog.PairMapper makes it for a presenter's view.
 */
public final class PrivacyPreferenceValue extends Action {

    public PrivacyPreferenceValue(PrivacyPreference key, Object value) {
        super(key, value);
    }
}
