/*
 * Holds every control of the user page's form as a final field created with the view, so the
 * presenter and the mappers reach them directly and change them in place. The phone and the
 * emergency phone each have a button, a code and an input. The avatar carries an image model for
 * its placeholder.
 */
package app.profile.view;

import app.form.ImagePickerModel;
import app.presentation.screen.Control;
import app.presentation.screen.DialogQueue;
import app.screen.ProgressScreen;

/**
 * The user page's form (app.auth.presenter.AuthPresenter): the toolbar's back and save buttons, the
 * notice over the form, the avatar with its label, the name and email inputs, the phone and the
 * emergency phone (each a region button with its region code and a number input; the emergency
 * ones in their own section), the license input, the delete and logout buttons, the image picker,
 * the dialogs and the progress indicator.
 */
public final class ProfileView extends ProgressScreen {
    public final Control saveButton = new Control();
    public final Control notice = new Control();
    public final AvatarControl avatar = new AvatarControl();
    public final Control avatarLabel = new Control();
    public final Control nameInput = new Control();
    public final Control emailInput = new Control();
    public final Control regionButton = new Control();
    public final Control regionCode = new Control();
    public final Control phoneInput = new Control();
    public final Control emergencySection = new Control();
    public final Control emergencyRegionButton = new Control();
    public final Control emergencyRegionCode = new Control();
    public final Control emergencyPhoneInput = new Control();
    public final Control licenseInput = new Control();
    public final Control deleteAccountButton = new Control();
    public final Control logoutButton = new Control();
    /**
     * The picker and the dialog queue belong to this view, so each new view starts with a fresh
     * picker and a queue showing no dialog.
     */
    public final ImagePickerModel imagePicker = new ImagePickerModel();
    public final DialogQueue dialogs = new DialogQueue();

    public ProfileView(Object context) {
        super(context);
    }

    /** The avatar: its value is the image shown, its image the placeholder shown without one. */
    public static final class AvatarControl extends Control {
        public final ImageModel image = new ImageModel();
    }

    /** An image's placeholder, shown while there is no image. */
    public static final class ImageModel {
        /**
         * placeholder is null until setPlaceholder is called, and setPlaceholder stores whatever
         * it gets, null included.
         */
        public Object placeholder;

        public void setPlaceholder(Object placeholder) {
            this.placeholder = placeholder;
        }
    }
}
