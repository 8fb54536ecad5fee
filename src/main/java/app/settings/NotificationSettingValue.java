/*
 * Wraps a NotificationSetting key and its value in an Action through the superclass constructor.
 */
package app.settings;

import app.core.Action;

/**
 * A NotificationSetting key with its value, as app.dialog.PairMapper makes it for a presenter's view.
 */
public final class NotificationSettingValue extends Action {

    public NotificationSettingValue(NotificationSetting key, Object value) {
        super(key, value);
    }
}
