package app.ui.event;

/**
 * What the user page's route shows on its form (app.auth.presenter.AuthPresenter.onAction): its
 * type and payload, as the form reads them.
 */
public final class ProfileEditAction extends mvi.Action {

    /**
     * The payload type is decided by the event.
     */
    public ProfileEditAction(ProfileEditEvent event, Object object) { super(event, object); }
}
