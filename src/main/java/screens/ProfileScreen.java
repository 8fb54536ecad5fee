/*
 * Keeps the user page's editable fields as mutable state seeded from the account in the
 * constructor, and bridges the form and its subclasses. onEvent turns each form event into a
 * ProfileAction for handleAction, while setProperty, sendCommand and show push ProfileEditActions
 * to the form. Properties are remembered in an insertion-ordered map and replayed to any form that
 * starts, before publishState; commands reach only a form already attached. Saves go through the
 * session controller's sendMessage with progress shown. exit runs once, disposing every request
 * and finishing the form in the stored direction.
 */
package screens;

import app.analytics.Analytics;
import app.dispatch.ProfilePresenter;
import app.handlers.BaseController;
import app.handlers.ScreenPresenter;
import app.host.AppScreenHost;
import app.images.ImageData;
import app.license.LicenseEvent;
import app.events.ProfileActionEvent;
import app.messages2.DriverProfile;
import app.phoneverification.ContactInfo;
import app.presentation.contract.RouterDelegate;
import app.profile.input.ProfileEditInput;
import app.session4.AbstractSessionController;
import app.session4.Transition;
import app.ui.event.ProfileEditAction;
import app.ui.event.ProfileEditEvent;

import client.Client;

import controllers.ControllerProvider;

import events.ProfileAction;
import events.ProfileActionType;
import events.ScreenHost;

import holders.HolderSpec;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedHashMap;

import messages.AccountInfo;

import mvi.Action;

import navigation.Navigator;

import of.CountryInfo;

import phone.DevicePhoneService;
import phone.PhoneNumber;

import phonecode.CountryCode;

import picker.PhoneCodePicker;

import ui.ScreenContext;

import util.StringUtils;

/**
 * The base of the user page's presenter (app.dispatch.ProfileEditPresenter). It is the route of
 * the page's form (app.auth.presenter.AuthPresenter, a RouterDelegate) in the screen host it is
 * made in: it keeps what the driver types (name, email, phone and emergency phone with their
 * country codes, the avatar), starting from the account; it shows its state on the form
 * (publishState) when the form starts and its properties as the form's actions; the form's events
 * come to handleAction as ProfileActions. A confirmed log out closes the page and logs out through
 * the profile page. A save sends the driver (235) with the name, photo and changed license and
 * ends with setDriverMode. It runs its pages (the region picker) as a controller and is the
 * page's navigator (exit closes the page).
 */
public abstract class ProfileScreen extends BaseController implements RouterDelegate, Navigator {
    /**
     * The action of the field each FIELD_CLEARED payload names as emptied: 0 the emergency phone,
     * 1 the name, 2 the phone, 3 the email.
     */
    public static final ProfileActionType[] CLEARED = {
            ProfileActionType.EMERGENCY_NATIONAL_NUMBER_CLEARED, ProfileActionType.NAME_CLEARED,
            ProfileActionType.NATIONAL_NUMBER_CLEARED, ProfileActionType.EMAIL_CLEARED};

    /**
     * Must be an AppScreenHost and a ScreenHost, since the constructor, getController and host
     * cast it without a check; being a Client is optional.
     */
    public final ScreenContext arguments;
    /**
     * May be null; the fields then start empty and the phone code falls back to the device's
     * default country.
     */
    public final AccountInfo account;
    /** Back is offered when the page was opened with a transition. */
    public final boolean backEnabled;
    /** The direction the page leaves by (left to right when it leaves for the side menu). */
    public Transition direction;
    /** Whether a changed phone or email waits for its verification before the save. */
    public final boolean emailChanged;
    /** Whether the analytics events carry the registration's prefix (in add mode). */
    public final boolean analyticsSource;
    /**
     * Built with this page, so its navigator is the page itself.
     */
    public final ProfileServices services;
    /**
     * Also used by PhoneCodeCallback to turn a picked region into a CountryCode.
     */
    public final DevicePhoneService phoneParser;
    public final PhoneCodePicker phoneCodePicker;
    /**
     * Disposed in exit; a CompositeDisposable disposes anything added after that straight away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Initialised before the constructor body runs, so it holds the page before the phone fields
     * exist; it reads the page only when start is called.
     */
    public final PendingSaver pendingSaver = new PendingSaver(this);
    /**
     * Null until a form starts, and send drops actions while it is null; onStop does not clear it,
     * so actions still reach a stopped form.
     */
    public ScreenPresenter form;
    /** The last value of each property (a license event's by its type), shown to a form that starts. */
    public final LinkedHashMap<Object, ProfileEditAction> properties = new LinkedHashMap<>();
    public boolean shown;
    /**
     * Set by setDriverMode before the page emits itself as its result, so whoever receives the
     * result can read it.
     */
    public boolean completed;
    public String name;
    public String email;
    public String nationalPhone;
    public String emergencyPhone;
    public CountryCode phoneCodeSession;
    /**
     * A pick for one phone replaces only that phone's code.
     */
    public CountryCode emergencyPhoneCodeSession;
    /**
     * Owned by the page: handleMedia releases the previous image when it is replaced.
     */
    public ImageData avatar;
    public Disposable phoneSub;
    /**
     * Holds the latest save request; PendingSaver and onSave both store theirs here, the later
     * replacing the earlier reference.
     */
    public Disposable nameSub;
    public boolean dirty;
    public boolean emailEnabled = true;
    public boolean phoneEnabled = true;
    public boolean permissionRequested;
    public ContactInfo verification;
    /**
     * PendingSaver reads this and uses its fields on success, so it must be non-null when that
     * saver starts.
     */
    public AccountInfo pendingProfile;
    public DriverProfile pendingLicense;

    public ProfileScreen(ScreenContext arguments, AccountInfo account, boolean addMode, boolean emailVerified,
                         Transition navigationLink) {
        // The parent gets the host as its Client when the host is one, and null otherwise.
        super(arguments instanceof Client ? (Client) arguments : null);
        this.arguments = arguments;
        this.account = account;
        // backEnabled is fixed by whether a transition was given; direction starts as that
        // transition but may be changed later.
        this.backEnabled = navigationLink != null;
        this.direction = navigationLink;
        this.emailChanged = emailVerified;
        this.analyticsSource = addMode;
        AppScreenHost host = (AppScreenHost) arguments;
        services = new ProfileServices(this, host.navigator);
        DevicePhoneService phones = new DevicePhoneService(host.navigator.application);
        phoneParser = phones;
        // The device's default country code seeds the picker and is the fallback phone code.
        String country = ((CountryInfo) phones.getDefaultCountry()).code;
        phoneCodePicker = new PhoneCodePicker(new ControllerProvider(host.scope(), host, host.navigator), country);
        if (account != null) {
            name = StringUtils.trimToNull(account.fullName);
            email = StringUtils.trimToNull(account.email);
            // The stored image URL is turned into image data; without one the avatar stays null.
            avatar = account.imageUrl != null ? app.media.EncodedImage.fromString(account.imageUrl) : null;
            // The account's phone is shown as it is kept, under its country's code.
            nationalPhone = StringUtils.trimToNull(account.phone);
            // When the number parses, its own country becomes the phone code; a null result leaves
            // the code to the fallback below.
            PhoneNumber phone = phones.parsePhone(nationalPhone);
            if (phone != null) {
                phoneCodeSession = (CountryInfo) phone.country;
            }
        }
        // Covers both a missing account and an unparsable phone by using the device's default
        // country.
        if (phoneCodeSession == null) {
            phoneCodeSession = phones.country(country);
        }
        // Both phones start with the same CountryCode object until a pick replaces one of them.
        emergencyPhoneCodeSession = phoneCodeSession;
    }

    public final AbstractSessionController getController() {
        // The session controller is looked up on each call rather than cached.
        return (AbstractSessionController) ((ScreenHost) arguments).getComponent();
    }

    @Override
    public final ScreenHost host() {
        return (ScreenHost) arguments;
    }

    public final boolean isShown() {
        return shown;
    }

    public void onStart() {
        shown = true;
    }

    public void onStop() {
        shown = false;
    }

    /**
     * Receives every form event except a confirmed log out, already turned into a ProfileAction by
     * onEvent.
     */
    public abstract void handleAction(Action action);

    /** Shows on the form what the page holds. */
    public abstract void publishState();

    @Override
    public final void onStart(ScreenPresenter presenter) {
        // Stored first, so everything replayed and published below reaches this form.
        form = presenter;
        // Kept properties replay in the order each key was first set, since a LinkedHashMap keeps
        // that order when a value is replaced; a restarted form thus shows the latest value of
        // each before the fresh state.
        for (ProfileEditAction property : properties.values()) {
            presenter.onAction(property);
        }
        // The no-argument onStart, which subclasses may override, runs before the state is
        // published.
        onStart();
        publishState();
    }

    @Override
    public final void onStop(ScreenPresenter presenter) {
        // The form reference is kept; only the no-argument onStop runs.
        onStop();
    }

    @Override
    public final void onEvent(ScreenPresenter presenter, Object event) {
        // Every event must be an action.BaseAction, or the cast throws.
        action.BaseAction input = (action.BaseAction) event;
        // The license input's events come as the form's CUSTOM event.
        if (input instanceof HolderSpec) {
            // HolderSpec events skip the switch on event type, and their payload is passed on
            // unchanged.
            handleAction(new ProfileAction(ProfileActionType.CUSTOM, input.payload));
            return;
        }
        // Every other event's type must be a ProfileEditInput.
        ProfileEditInput type = (ProfileEditInput) input.eventType;
        switch (type) {
            // The page closes first and then the profile page is asked to log out; handleAction is
            // not called.
            case LOGOUT_CONFIRMED:
                exit();
                logout();
                return;
            case FIELD_CLEARED:
                // The payload is an Integer index into CLEARED, for example 2 gives
                // NATIONAL_NUMBER_CLEARED; an index outside 0 to 3 throws.
                handleAction(new ProfileAction(CLEARED[(Integer) input.payload], null));
                return;
            default:
                // Mapped by constant name, so each remaining ProfileEditInput needs a
                // ProfileActionType with the same name, or valueOf throws
                // IllegalArgumentException.
                handleAction(new ProfileAction(ProfileActionType.valueOf(type.name()), input.payload));
        }
    }

    /**
     * Logs out through the profile page, the one started last that is not finished, whose presenter
     * runs the logout.
     */
    public static void logout() {
        ProfilePresenter profile = null;
        // Starts at the lowest int, so any matching entry with a larger key is taken.
        int newest = Integer.MIN_VALUE;
        for (java.util.Map.Entry<Integer, BaseController> started : BaseController.started.entrySet()) {
            // Among profile pages whose mode2 is 0 and that are not finished, the highest key
            // wins; if keys 3 and 7 both match, 7 is chosen.
            if (started.getValue() instanceof ProfilePresenter && started.getKey() > newest) {
                ProfilePresenter candidate = (ProfilePresenter) started.getValue();
                if (candidate.mode2 == 0 && !candidate.finished) {
                    profile = candidate;
                    newest = started.getKey();
                }
            }
        }
        // With no such page nothing happens and nothing is shown.
        if (profile != null) {
            profile.onAction(new ProfileActionEvent(app.events.ProfileAction.LOGOUT, null));
        }
    }

    /** Shows a property on the form; its last value is kept for a form that starts later. */
    public final void setProperty(ProfileEditEvent key, Object value) {
        ProfileEditAction property = new ProfileEditAction(key, value);
        // All license events share the CUSTOM key, so they are stored by their own type, keeping
        // one value per license event type; a CUSTOM value must be a LicenseEvent.
        properties.put(key == ProfileEditEvent.CUSTOM ? ((LicenseEvent) value).type : key, property);
        send(property);
    }

    /** Shows a one-time property (a notification), which is not kept. */
    public final void sendCommand(ProfileEditEvent key, Object value) {
        send(new ProfileEditAction(key, value));
    }

    public final void show(ProfileEditEvent key) {
        sendCommand(key, null);
    }

    public final void send(ProfileEditAction action) {
        // Without a form the action is lost; only the copy setProperty keeps survives to a later
        // start.
        if (form != null) {
            form.onAction(action);
        }
    }

    public final void setShowProgress(boolean show) {
        // Kept as a property, so a form that starts in the middle of a request still shows the
        // progress.
        setProperty(ProfileEditEvent.SHOW_PROGRESS, show);
    }

    public final void logEvent(boolean prefixed, String event) {
        // Only the prefixed path uses the add-mode flag, which withRegPrefix also receives.
        Analytics.trackEvent(prefixed ? Analytics.withRegPrefix(event, analyticsSource) : event);
    }

    /** The image the driver took or picked becomes the avatar, the one before released. */
    public final void handleMedia(ImageData image) {
        // Passing the current avatar again does not release it; a null image releases the old one
        // and clears the avatar.
        if (avatar != null && avatar != image) {
            avatar.release();
        }
        avatar = image;
        publishState();
    }

    /**
     * Leaves editing: completed says whether the driver saved; the page is its own result and
     * closes.
     */
    public final void setDriverMode(boolean completed) {
        this.completed = completed;
        // The page emits itself after completed is set and before it closes.
        resultSubject.onNext(this);
        exit();
    }

    /**
     * Sends the driver (235) with the name and photo: the copy with the changed license, or else a
     * copy of the driver the session holds (a new one when it holds none); once it is out editing
     * ends as completed, and a failure is shown on the form.
     */
    public final void onSave(DriverProfile license, String name, String avatar) {
        AbstractSessionController controller = getController();
        DriverProfile current = (DriverProfile) controller.driverInfo;
        // A given license is used as it is, not copied; without one, the session's driver is
        // copied so the session's object is left unchanged, or a new driver is made.
        DriverProfile driver = license != null ? license : current != null ? current.copy() : new DriverProfile();
        // A null name or avatar overwrites the driver's value too.
        driver.fullName = name;
        driver.imageUrl = avatar;
        setShowProgress(true);
        // Stored in nameSub, replacing any earlier reference, and added to the disposables so exit
        // cancels it.
        nameSub = controller.sendMessage(driver).subscribe(() -> {
            setShowProgress(false);
            // Success hides progress and then closes the page as completed.
            setDriverMode(true);
        }, error -> {
            setShowProgress(false);
            // On failure the page stays open and shows only the error.
            show(ProfileEditEvent.SHOW_UPDATE_ACCOUNT_ERROR);
        });
        disposables.add(nameSub);
    }

    /** Runs a child route of the page in the screen host's scope; completes when it ends. */
    @Override
    public final io.reactivex.rxjava3.core.a_2 start(Object screen, java.util.function.Supplier factory,
                                                   java.util.function.Consumer callback) {
        // Delegates to the picker's provider; the screen must be a BaseController, or the cast
        // throws.
        return phoneCodePicker.provider.runCompletable((BaseController) screen, factory, callback);
    }

    /** Closes the page, in the direction it leaves by; what it holds ends with it. */
    @Override
    public final void exit() {
        // A repeated exit returns here, so the requests are disposed and the form finished only
        // once.
        if (finished) {
            return;
        }
        // Marked finished before disposing, so a callback that calls exit again stops at the
        // guard.
        finished = true;
        disposables.dispose();
        if (form != null) {
            // The form's transition is set before finish, so the close uses the page's current
            // direction.
            form.transition = direction;
            form.finish();
        }
    }
}
