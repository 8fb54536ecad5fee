/*
 * Wraps a NavigationSetting key and its value in an Action through the superclass constructor.
 */
package app.settings;

import app.core.Action;

/**
 * A NavigationSetting key with its value, as app.dialog.PairMapper makes it for a presenter's view.
 */
public final class NavigationSettingValue extends Action {

    public NavigationSettingValue(NavigationSetting key, Object value) {
        super(key, value);
    }
}
