/*
 * Wraps a ProfileAction and its payload in the screen's ActionEvent type, passing both to the
 * superclass unchanged.
 */
package app.events;

import app.screen.ActionEvent;

/**
 * A profile screen action; OPEN_ITEM carries the ProfileItem.
 */
public final class ProfileActionEvent extends ActionEvent {
    public ProfileActionEvent(ProfileAction type, Object payload) {
        super(type, payload);
    }
}
