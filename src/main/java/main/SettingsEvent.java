/*
 * Pairs a ProfileAction kind with its payload for the profile editor, passing both unchanged to
 * BaseAction's constructor.
 */
package main;

import app.actions.ProfileAction;

/**
 * One profile editor screen action (query.SwitchBiFunction(26), app.dispatch.ProfileEditor's
 * factory): its kind and a payload whose type depends on the kind.
 */
public final class SettingsEvent extends action.BaseAction {

    public SettingsEvent(ProfileAction type, Object payload) { super(type, payload); }
}
