/*
 * An action keyed by a ProfileStateKey, with its value passed to BaseAction as an untyped payload.
 */
package main;

/**
 * One profile screen state (ProfilePresenter, SwitchBiFunction 22): its key and value.
 */
public final class MainEvent extends action.BaseAction {

    public MainEvent(app.viewstate.ProfileStateKey type, Object payload) { super(type, payload); }
}
