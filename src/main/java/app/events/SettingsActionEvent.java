/*
 * Wraps a SettingsAction and its payload in the screen's ActionEvent type, passed unchanged.
 */
package app.events;

import app.screen.ActionEvent;

/**
 * A settings screen action; OPEN_ITEM carries the SettingsItem.
 */
public final class SettingsActionEvent extends ActionEvent {
    public SettingsActionEvent(SettingsAction type, Object payload) {
        super(type, payload);
    }
}
