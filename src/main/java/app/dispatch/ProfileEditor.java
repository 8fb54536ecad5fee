/*
 * Backs a driver profile edit screen. At start it loads the license, full name and avatar from the
 * driver profile on the channel, then records edits as ProfileEvents arrive. On save it validates
 * the edits and either sends an updated profile or switches to driver mode. The view is driven
 * only through setProperty and show calls keyed by ProfileAction, and image picking goes through a
 * permission request whose callbacks are ActionRunnables pointing back at this editor.
 */
package app.dispatch;

import app.actions.ProfileAction;
import query.SwitchBiFunction;
import app.handlers.BaseProfilePresenter;
import app.presenter.ImageSource;
import app.images.ImageData;
import app.images.ImageRef;
import app.input.ProfileEvent;
import app.input.ProfileEventType;
import app.media.EncodedImage;
import app.log.ErrorLog;
import messages.ObsoleteUpdateState;
import app.messages2.DriverProfile;
import app.handler.OrderEvents;
import permissions.Permission;
import app.events.ScreenEvent;
import app.screen.ViewModel;
import app.screen.ViewState;
import app.session4.Transition;
import app.settings.SettingsSource;
import util.StringUtils;
import app.ui.screens.ScreenController;
import helpers.Helpers;
import args.ScreenArgs;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

public final class ProfileEditor extends BaseProfilePresenter {
    /**
     * May be null, and every use checks for that; a save then builds a new DriverProfile instead
     * of copying.
     */
    public final DriverProfile profile;
    public final boolean allowEdit;
    public ImageRef avatar = null;
    public String licenseNumber;
    public String fullName;
    public final Transition layoutDirection = Transition.LEFT_TO_RIGHT;

    public ProfileEditor(ScreenArgs context, boolean allowEdit) {
        super(context);
        this.profile = (DriverProfile) channel().driverInfo;
        this.allowEdit = allowEdit;
        this.factory = new SwitchBiFunction(26);
    }

    @Override
    public final void setImage(ImageData image) {
        if (this.avatar != null) {
            this.avatar.release();
        }
        this.avatar = image;
        setProperty(ProfileAction.SET_PROFILE_IMAGE, image);
    }

    @Override
    public final ViewModel createViewModel(ViewState state) {
        // The state argument is ignored; the view state comes from the settings source on the
        // channel and must be non-null.
        ViewState viewState = ((SettingsSource) channel().settingsAux.value).getViewState();
        Helpers.requireNonNull(viewState);
        return new ScreenController(viewState, 2);
    }

    @Override
    public final Transition getTransition() {
        // layoutDirection is final and set to LEFT_TO_RIGHT, so the inherited transition is not
        // used here.
        return layoutDirection == null ? transition : layoutDirection;
    }

    @Override
    public final void handleEvent(ScreenEvent event) {
        ProfileEvent profileEvent = (ProfileEvent) event;
        ProfileEventType eventType = profileEvent.type;
        Object data = profileEvent.data;

        switch (eventType) {
            case INSERT_LICENSE:
                licenseNumber = (String) data;
                break;
            case INSERT_FULL_NAME:
                fullName = (String) data;
                break;
            case SHOW_EDIT_IMAGE_OPTIONS:
                setProperty(ProfileAction.SHOW_EDIT_IMAGE_OPTIONS, avatar != null);
                break;
            case OBTAIN_IMAGE:
                ImageSource imageSource = (ImageSource) data;
                // the first image source is the camera
                Permission source = imageSource.ordinal() != 0
                        ? Permission.GALLERY : Permission.CAMERA;
                // The mode 0 runnable makes the view obtain the image from the chosen source, and
                // the mode 1 runnable reports the permission as declined.
                host.permissions().request(source,
                        new ActionRunnable(this, imageSource, 0),
                        null,
                        new ActionRunnable(this, imageSource, 1)
                );
                break;
            case CLEAR_IMAGE:
                setImage(null);
                break;
            case TRY_AGAIN:
                ((OrderEvents) host.screen).refresh();
                break;
            case SAVE:
                // ignored while a profile update is still running
                Disposable runningUpdate = updateDisposable;
                // Saving proceeds only once started is set and no update subscription is live; a
                // null or disposed updateDisposable counts as idle.
                if (started && !(runningUpdate != null && !runningUpdate.isDisposed())) {
                    boolean validationSuccess = true;

                    // A license that trimToNull turns into null fails validation and stops the
                    // save; the full name has no such check.
                    if (StringUtils.trimToNull(licenseNumber) == null) {
                        setProperty(ProfileAction.SHOW_LICENSE_REQUIRED_ERROR, Boolean.TRUE);
                        validationSuccess = false;
                    }

                    if (validationSuccess) {
                        DriverProfile newProfile = profile != null
                                ? profile.copy()
                                : new DriverProfile();

                        newProfile.fullName = StringUtils.trimToNull(fullName);
                        try {
                            // On failure the avatar is rebuilt from the imageUrl already on
                            // newProfile, the load error is shown, and the break leaves the switch
                            // without saving.
                            newProfile.imageUrl = Helpers.encodeImage(avatar);
                        } catch (IOException ex) {
                            ErrorLog.log.error("Error on load data from avatar imageData.", ex);
                            avatar = EncodedImage.fromString(newProfile.imageUrl);
                            setProperty(ProfileAction.SET_PROFILE_IMAGE, avatar);
                            show(ProfileAction.SHOW_LOAD_IMAGE_ERROR);
                            break;
                        }
                        newProfile.driverLicense = StringUtils.trimToNull(licenseNumber);

                        // Equal text forms mean the profile is unchanged, so no update is sent and
                        // the screen goes straight to driver mode; a new profile always takes the
                        // update path.
                        if (profile != null && newProfile.toString().equals(profile.toString())) {
                            setDriverMode(true);
                        } else {
                            updateDriverProfile(newProfile, null, null);
                        }
                    }
                }
                break;
            case SWITCH_TO_DRIVER_MODE:
                // Passes false, while the unchanged-save path passes true.
                setDriverMode(false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        setProperty(ProfileAction.ALLOW_EDIT, allowEdit);
        if (profile != null) {
            // The license is shown as stored, but the full name is trimmed first.
            licenseNumber = profile.driverLicense;
            setProperty(ProfileAction.SET_LICENSE, licenseNumber);
            fullName = StringUtils.trimToNull(profile.fullName);
            setProperty(ProfileAction.SET_FULL_NAME, fullName);
            avatar = EncodedImage.fromString(profile.imageUrl);
            setProperty(ProfileAction.SET_PROFILE_IMAGE, avatar);
        }
    }

    @Override
    public final void status(ObsoleteUpdateState state) {
        setProperty(ProfileAction.SHOW_UPDATE_PROFILE_ERROR, state);
    }
}
