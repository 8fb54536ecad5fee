/*
 * Passes a MapSetting key and its value straight to Action's constructor.
 */
package app.settings;

import app.core.Action;

/**
 * A MapSetting key with its value, as app.dialog.PairMapper makes it for a presenter's view.
 */
public final class MapSettingValue extends Action {

    public MapSettingValue(MapSetting key, Object value) {
        super(key, value);
    }
}
