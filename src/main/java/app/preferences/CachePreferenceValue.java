/*
 * Adds nothing to Action; the key and value are passed on unchanged.
 */
package app.preferences;

import app.core.Action;

/**
 * A CachePreference key with its value, as app.dialog.PairMapper makes it for a presenter's view.
 */
public final class CachePreferenceValue extends Action {

    public CachePreferenceValue(CachePreference key, Object value) {
        super(key, value);
    }
}
