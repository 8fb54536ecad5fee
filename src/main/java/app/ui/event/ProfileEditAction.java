package app.ui.event;

public final class ProfileEditAction extends action.BaseAction {

    /**
     * The payload type is decided by the event.
     */
    public ProfileEditAction(ProfileEditEvent event, Object object) { super(event, object); }
}
