package app.phoneverification;

import actions.ProfileItemHolderCreator;
import actions.ProfileItemInflater;

import app.failures.Failure;
import app.handler.OrderChannelController;
import app.host.AppScreenHost;
import app.handlers.ScreenPresenter;
import app.images.ImageData;
import app.license.LicenseEvent;
import app.license.LicenseEventType;
import app.messages2.DriverProfile;
import app.presentation.contract.RouterDelegate;
import app.profile.input.ProfileEditInput;
import app.ui.event.ProfileData;
import app.ui.event.ProfileEditAction;
import app.ui.event.ProfileEditEvent;

import events.ScreenHost;

import helpers.Helpers;

import holders.HolderSpec;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import of.CountryInfo;

import phone.DevicePhoneService;
import phone.PhoneNumber;

import util.StringUtils;

/**
 * The user page's route when the registration's user step runs it (AccountStep kind 1): the form
 * (app.auth.presenter.AuthPresenter) is made in the flow's screen host and starts with the
 * driver the session holds. It keeps what the driver types (name, email, phone, emergency phone,
 * license) and the avatar picked. Save needs a name and a license; it sends the driver (235) with
 * them to the server and, once sent, the page is its own result (which advances the flow) and
 * closes. Back, or a confirmed log out, closes the page and leaves the flow, as the phone page's
 * back does. (The profile's user page is routed by app.dispatch.ProfileEditPresenter.)
 */
public final class UserInfoDelegate implements RouterDelegate {
    public final AccountStep step;
    public final DriverProfile driver;
    public String name;
    public String email;
    public String nationalNumber;
    public String emergencyNumber;
    public String license;
    public ImageData avatar;
    public Disposable saving;

    public UserInfoDelegate(AccountStep step) {
        this.step = step;
        this.driver = (DriverProfile) channel().driverInfo;
        if (driver != null) {
            name = StringUtils.trimToNull(driver.fullName);
            email = StringUtils.trimToNull(driver.email);
            nationalNumber = StringUtils.trimToNull(driver.phone);
            license = StringUtils.trimToNull(driver.driverLicense);
        }
    }

    public final OrderChannelController channel() {
        return (OrderChannelController) step.host.getOrderChannel();
    }

    @Override
    public final ScreenHost host() {
        return (ScreenHost) step.host.context;
    }

    @Override
    public final void onStart(ScreenPresenter presenter) {
        // A new driver has no account to delete yet.
        show(presenter, ProfileEditEvent.ALLOW_DELETE_PROFILE, false);
        // The notice over the form is for phones that cannot be edited (the profile's user page);
        // the registration's can.
        show(presenter, ProfileEditEvent.SHOW_TITLE, false);
        showUserInfo(presenter);
        // The phones' dial codes: the country of the driver's phone, else the device's (as the
        // profile's user page, screens.ProfileScreen, takes it).
        DevicePhoneService phones = new DevicePhoneService(((AppScreenHost) host()).navigator.application);
        PhoneNumber phone = phones.parsePhone(nationalNumber);
        CountryInfo country = (CountryInfo) (phone != null ? phone.country : phones.getDefaultCountry());
        show(presenter, ProfileEditEvent.SET_PHONE_CODE, country);
        show(presenter, ProfileEditEvent.SET_EMERGENCY_PHONE_CODE, country);
        show(presenter, ProfileEditEvent.SET_NATIONAL_NUMBER, nationalNumber);
        show(presenter, ProfileEditEvent.SET_EMERGENCY_NATIONAL_NUMBER, emergencyNumber);
        show(presenter, ProfileEditEvent.CUSTOM, new LicenseEvent(LicenseEventType.SET_LICENSE_VISIBLE, true));
        show(presenter, ProfileEditEvent.CUSTOM, new LicenseEvent(LicenseEventType.SET_LICENSE, license));
    }

    @Override
    public final void onEvent(ScreenPresenter presenter, Object event) {
        action.BaseAction input = (action.BaseAction) event;
        Object payload = input.payload;
        // The license input's events come as the form's CUSTOM event.
        if (input instanceof HolderSpec) {
            ProfileItemInflater licenseInput = (ProfileItemInflater) payload;
            if (licenseInput.eventType == ProfileItemHolderCreator.LICENSE_CHANGED) {
                license = StringUtils.trimToNull((String) licenseInput.payload);
            }
            return;
        }
        switch ((ProfileEditInput) input.eventType) {
            case NAME_CHANGED:
                name = StringUtils.trimToNull((String) payload);
                break;
            case EMAIL_CHANGED:
                email = StringUtils.trimToNull((String) payload);
                break;
            case NATIONAL_NUMBER_CHANGED:
                nationalNumber = StringUtils.trimToNull((String) payload);
                break;
            case EMERGENCY_NATIONAL_NUMBER_CHANGED:
                emergencyNumber = StringUtils.trimToNull((String) payload);
                break;
            case FIELD_CLEARED:
                clear((Integer) payload);
                break;
            case EDIT_AVATAR:
                show(presenter, ProfileEditEvent.SHOW_EDIT_AVATAR_OPTIONS, avatar != null);
                break;
            case OBTAIN_IMAGE:
                show(presenter, ProfileEditEvent.OBTAIN_IMAGE, payload);
                break;
            case SET_IMAGE:
                setAvatar((ImageData) payload);
                showUserInfo(presenter);
                break;
            case REMOVE_IMAGE:
                setAvatar(null);
                showUserInfo(presenter);
                break;
            case LOGOUT_REQUESTED:
                show(presenter, ProfileEditEvent.CONFIRM_LOGOUT, null);
                break;
            case EXIT:
            case LOGOUT_CONFIRMED:
                presenter.finish();
                step.host.finish();
                break;
            case SAVE:
                save(presenter);
                break;
            default:
                break;
        }
    }

    /** Drops the kept text of an emptied field: 0 the emergency phone, 1 the name, 2 the phone, 3 the email. */
    public final void clear(int field) {
        switch (field) {
            case 0:
                emergencyNumber = null;
                return;
            case 1:
                name = null;
                return;
            case 2:
                nationalNumber = null;
                return;
            default:
                email = null;
        }
    }

    public final void setAvatar(ImageData image) {
        // The previous avatar is released before the reference is dropped.
        if (avatar != null && avatar != image) {
            avatar.release();
        }
        avatar = image;
    }

    public final void showUserInfo(ScreenPresenter presenter) {
        show(presenter, ProfileEditEvent.SHOW_USER_INFO, new ProfileData(name, email, avatar));
    }

    /**
     * Checks the name and the license (each missing one shows its error), then sends the driver
     * with what was entered; a save already running is not repeated.
     */
    public final void save(ScreenPresenter presenter) {
        if (saving != null && !saving.isDisposed()) {
            return;
        }
        boolean valid = true;
        if (name == null) {
            show(presenter, ProfileEditEvent.SHOW_USER_NAME_ERROR, null);
            valid = false;
        }
        if (license == null) {
            show(presenter, ProfileEditEvent.CUSTOM, new LicenseEvent(LicenseEventType.SHOW_LICENSE_ERROR, null));
            valid = false;
        }
        if (!valid) {
            return;
        }
        // With no driver from the server a new one is built; the fields this page does not edit
        // keep their values.
        DriverProfile profile = driver != null ? driver.copy() : new DriverProfile();
        profile.fullName = name;
        profile.email = email;
        profile.phone = nationalNumber;
        profile.driverLicense = license;
        try {
            profile.imageUrl = Helpers.encodeImage(avatar);
        } catch (IOException e) {
            show(presenter, ProfileEditEvent.SHOW_IMAGE_LOAD_ERROR, null);
            return;
        }
        show(presenter, ProfileEditEvent.SHOW_PROGRESS, true);
        saving = channel().sendMessage(profile).subscribe(() -> {
            show(presenter, ProfileEditEvent.SHOW_PROGRESS, false);
            presenter.resultSubject.onNext(presenter);
            presenter.finish();
        }, error -> {
            show(presenter, ProfileEditEvent.SHOW_PROGRESS, false);
            show(presenter, ProfileEditEvent.SHOW_VERIFICATION_ERROR, new Failure(error));
        });
        presenter.disposables.add(saving);
    }

    public static void show(ScreenPresenter presenter, ProfileEditEvent type, Object payload) {
        presenter.onAction(new ProfileEditAction(type, payload));
    }
}
