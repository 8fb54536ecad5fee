/*
 * A FeatureFlag key with its value, built on app.core.Action's key and value.
 */
package app.flags;

import app.core.Action;

/**
 * A FeatureFlag key with its value, as app.dialog.PairMapper makes it for a presenter's view.
 */
public final class FeatureFlagValue extends Action {

    public FeatureFlagValue(FeatureFlag key, Object value) {
        super(key, value);
    }
}
