/*
 * Wraps a SettingsEvent and its argument in an action.BaseAction.
 */
package app.ui.event;

public final class SettingsAction extends action.BaseAction {

    public SettingsAction(SettingsEvent event, Object arg) { super(event, arg); }
}
