/*
 * Supplies the event a dialog button sends, by the kind fixed at construction: a new BaseAction
 * pairing a ProfileEditInput with an argument, or null for buttons that only dismiss; unlisted
 * kinds throw.
 */
package app.callbacks;

import app.presenter.ImageSource;
import app.profile.input.ProfileEditInput;

import java.util.function.Supplier;

/**
 * The buttons of the user page's dialogs (app.auth.presenter.AuthPresenter), by kind: each gives
 * the event its click sends the form's route (through the dialogs' buttonClicks), or null when it
 * only closes its dialog. The avatar's options: 10 take a photo, 11 choose one from the gallery,
 * 12 cancel, 13 remove the photo; 14 a failure's acknowledge, 15 a field error's OK, 18 the photo
 * error's OK; the permission dialog: 16 open the settings, 17 cancel; the logout confirmation:
 * 19 yes, 20 no.
 */
public final class DialogCallback implements Supplier {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 10:
                // Camera and gallery share OBTAIN_IMAGE and differ only in the ImageSource
                // argument.
                return new action.BaseAction(ProfileEditInput.OBTAIN_IMAGE, ImageSource.CAMERA);
            case 11:
                return new action.BaseAction(ProfileEditInput.OBTAIN_IMAGE, ImageSource.GALLERY);
            case 13:
                // The remaining actions need no argument, so it is null.
                return new action.BaseAction(ProfileEditInput.REMOVE_IMAGE, null);
            case 16:
                return new action.BaseAction(ProfileEditInput.OPEN_SETTINGS, null);
            case 19:
                return new action.BaseAction(ProfileEditInput.LOGOUT_CONFIRMED, null);
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
            case 20:
                // Null here means no event is sent; every other call builds a fresh action, never
                // a shared one.
                return null;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
