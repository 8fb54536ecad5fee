/*
 * Pairs a DisplaySetting key with a value by passing both to Action's constructor.
 */
package app.settings;

import app.core.Action;

/**
 * A DisplaySetting key with its value, as app.dialog.PairMapper makes it for a presenter's view.
 */
public final class DisplaySettingValue extends Action {

    public DisplaySettingValue(DisplaySetting key, Object value) {
        super(key, value);
    }
}
