/*
 * Wraps a ProfilesEvent and its payload in an action.BaseAction.
 */
package app.ui.event;

public final class ProfilesAction extends action.BaseAction {

    public ProfilesAction(ProfilesEvent event, Object object) { super(event, object); }

}
