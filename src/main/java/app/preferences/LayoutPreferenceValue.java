/*
 * Adds nothing to Action: the key and value go to its constructor as given.
 */
package app.preferences;

import app.core.Action;

/**
 * A LayoutPreference key with its value, as app.dialog.PairMapper makes it for a presenter's view.
 */
public final class LayoutPreferenceValue extends Action {

    public LayoutPreferenceValue(LayoutPreference key, Object value) {
        super(key, value);
    }
}
