/*
 * Drives a profile editing screen whose edits arrive as typed actions and are kept in inherited
 * fields until a save action validates and submits them. The constructor publishes license
 * visibility and the stored license, then derives the phone edit permissions from the controller's
 * settings. handleAction switches on the action ordinal: most cases store a trimmed field value or
 * open a picker or permission request. Ordinal 3 runs the full validation and either starts the
 * pending saver, calls onSave, or enters driver mode. publishState pushes the current field values
 * back to the view. Every license message goes through setFlag as a CUSTOM LicenseEvent. onStart
 * and onStop pair the stateHelper calls q and r.
 */
package app.dispatch;

import app.ui.event.ProfileData;
import app.ui.event.ProfileEditEvent;

import actions.ProfileItemHolderCreator;
import actions.ProfileItemInflater;

import app.analytics.Analytics;
import app.license.LicenseEvent;
import app.license.LicenseEventType;
import app.log.ErrorLog;

import codes.PhoneKind;

import context.PermissionCallback;
import ui.ScreenContext;

import app.handler.MultiActionHandler;
import app.handler.OrderChannelController;

import app.session4.AbstractSessionController;
import app.session4.Transition;

import messages.AccountInfo;
import messages.ContactMethod;
import messages.ProfileProperties;

import permissions.Permission;
import permissions.PermissionRequester;

import events.ProfileAction;
import events.ProfileActionType;

import helpers.Helpers;

import app.media.EncodedImage;

import java.io.IOException;

import app.images.ImageData;

import app.messages2.DriverProfile;
import app.messages2.DriverProfile2;

import mvi.Action;

import navigation.Navigator;

import of.CountryInfo;

import phonecode.CountryCode;
import phonecode.PhoneNumberService;

import phone.PhoneNumber;

import picker.PhoneCodePicker;

import app.rx.CompletableOperator;

import app.presenter.ImageSource;
import screens.PermissionResult;
import screens.PhoneCodeCallback;
import screens.ProfileScreen;
import screens.ProfileUpdateCallback;

import util.StringUtils;

import app.phoneverification.ContactInfo;

public final class ProfileEditPresenter extends ProfileScreen {

	/**
	 * q is called on it in onStart and r in onStop.
	 */
	public final androidx.emoji2.text.s_2 stateHelper;
	/**
	 * Equals showLicense and controls license validation, license copying on save and license
	 * publishing.
	 */
	public final boolean licenseEditable;
	public final boolean addMode;
	public final boolean whatsappIncoming;
	/**
	 * The controller's driver info, read only when the license is shown; saving compares its
	 * driverLicense with licenseNumber.
	 */
	public DriverProfile license;
	/**
	 * The edited license number. It is seeded from license and later replaced by LICENSE_CHANGED
	 * custom actions.
	 */
	public String licenseNumber;

	public ProfileEditPresenter(
			final ScreenContext arguments,
			final AccountInfo accountInfo,
			final boolean addMode,
			final boolean emailVerified,
			final boolean whatsappIncoming,
			final Transition navigationLink,
			final boolean showLicense) {
		super(arguments, accountInfo, addMode, emailVerified, navigationLink);
		stateHelper = new androidx.emoji2.text.s_2(this);
		licenseEditable = showLicense;
		this.addMode = addMode;
		this.whatsappIncoming = whatsappIncoming;
		// Visibility is published before the stored license is read, so the view knows whether to
		// show it.
		setFlag(LicenseEventType.SET_LICENSE_VISIBLE, showLicense);
		final AbstractSessionController orderData = (OrderChannelController) this.getController();
		if (showLicense) {
			this.license = (DriverProfile) orderData.driverInfo;
			if (license != null) {
				this.setFlag(LicenseEventType.SET_LICENSE, licenseNumber = this.license.driverLicense);
			}
		}
		// The title shows only when the phone cannot be edited, and both phone fields share the
		// same permission. Profile deletion is always disallowed here.
		final boolean phoneEditable = orderData.settings.phoneEditable;
		setProperty(ProfileEditEvent.ALLOW_DELETE_PROFILE, Boolean.FALSE);
		setProperty(ProfileEditEvent.SHOW_TITLE, !phoneEditable);
		setProperty(ProfileEditEvent.ALLOW_EDIT_PHONE, phoneEditable);
		setProperty(ProfileEditEvent.ALLOW_EDIT_EMERGENCY_PHONE, phoneEditable);
	}

	@Override
	public final void handleAction(final Action action) {
		// The action must be a ProfileAction; payload is read once and cast per case.
		final Action profileAction = (ProfileAction) action;
		final int ordinal = ((ProfileActionType) profileAction.type).ordinal();
		final PhoneCodePicker picker = this.phoneCodePicker;
		final ProfileEditEvent confirmLogout = ProfileEditEvent.CONFIRM_LOGOUT;
		final PhoneNumberService parser = this.phoneParser;
		final AccountInfo account = this.account;
		final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
		final Object payload = profileAction.payload;
		switch (ordinal) {
		case 0:
			// With back enabled, add mode logs the click and turns driver mode off, and other
			// modes ask to confirm logout.
			if (this.backEnabled) {
				if (addMode) {
					this.logEvent(true, "backClicked");
					this.setDriverMode(false);
					break;
				}
				show(confirmLogout);
				break;
			}
			// falls through to logout when going back is not enabled
		case 1:
			this.logEvent(true, "logoutClicked");
			show(confirmLogout);
			break;
		case 2:
			this.direction = Transition.LEFT_TO_RIGHT;
			this.services.openMenu();
			break;
		case 3: {
            // The emergency phone is validated first. An empty value means clearing it (formatted
            // null), and an unparseable one shows its error and aborts the whole save.
            if (this.isShown()) {
                final boolean emergencyEmpty = StringUtils.isEmpty(this.emergencyPhone);
                boolean emergencyValid;
                emergencyCheck: {
                    PhoneNumber emergencyNumber;
                    if (!emergencyEmpty) {
                        emergencyNumber = parser.parse(this.emergencyPhoneCodeSession, this.emergencyPhone);
                        if (emergencyNumber == null) {
                            this.show(ProfileEditEvent.SHOW_EMERGENCY_PHONE_ERROR);
                            emergencyValid = false;
                            break emergencyCheck;
                        }
                    } else {
                        emergencyNumber = null;
                    }
                    final String formatted;
                    if (!emergencyEmpty && emergencyNumber != null) {
                        formatted = emergencyNumber.formatted();
                    } else {
                        formatted = null;
                    }
                    final io.reactivex.rxjava3.disposables.Disposable phoneSub = this.phoneSub;
                    // The update is sent only when there is no earlier phoneSub or its h() is
                    // true, and the value differs from the stored settings. For example, an empty
                    // field with no stored emergency phone compares null to null and sends
                    // nothing.
                    if ((phoneSub == null || phoneSub.h()) && !StringUtils.equal(formatted, this.getController().settings.emergencyPhone)) {
                        this.setShowProgress(true);
                        final AbstractSessionController controller = this.getController();
                        final ProfileProperties update = controller.settings.toUpdate();
                        update.emergencyPhone = formatted;
                        final io.reactivex.rxjava3.core.a_2 request = controller.sendMessage(update);
                        final ProfileUpdateCallback onUpdated = new ProfileUpdateCallback(this, 0);
                        final CompletableOperator withCallback = new CompletableOperator(request, onUpdated, 1);
                        final com.google.firebase.messaging.n_2 handler = new com.google.firebase.messaging.n_2(12);
                        final io.reactivex.rxjava3.internal.operators.completable.v_2 asFlowable = new io.reactivex.rxjava3.internal.operators.completable.v_2(withCallback);
                        final io.reactivex.rxjava3.internal.operators.flowable.p_2 flowable = new io.reactivex.rxjava3.internal.operators.flowable.p_2(asFlowable,
                                handler);
                        this.phoneSub = new io.reactivex.rxjava3.internal.operators.completable.g_2(3, flowable).subscribe();
                    }
                    // Valid even when no request is sent; the emergency update proceeds
                    // independently of the rest of the save.
                    emergencyValid = true;
                }
                if (!emergencyValid) {
                    break;
                }
            }
            if (this.isShown()) {
                final io.reactivex.rxjava3.disposables.Disposable nameSub = this.nameSub;
                // Skips the save while a nameSub exists whose h() is false.
                if (!(nameSub != null && !nameSub.h())) {
                    boolean show;
                    // Each field check shows its own error without stopping, so name, phone and
                    // email errors can all appear together.
                    if (StringUtils.trimToNull(this.name) == null) {
                        Analytics.trackEvent(Analytics.withRegPrefix("PersInfo_EmptyName", analyticsSource));
                        this.show(ProfileEditEvent.SHOW_USER_NAME_ERROR);
                        show = false;
                    } else {
                        show = true;
                    }
                    if (parser.parse(this.phoneCodeSession, this.nationalPhone) == null) {
                        this.show(ProfileEditEvent.SHOW_USER_PHONE_ERROR);
                        show = false;
                    }
                    // Email fails only when the user cleared it while the account still has one.
                    if (this.email == null && account.email != null) {
                        this.show(ProfileEditEvent.SHOW_USER_EMAIL_ERROR);
                        show = false;
                    }
                    final boolean b2 = this.licenseEditable;
                    boolean b3;
                    // Avatar and license checks run only after the field checks pass. A required
                    // but missing image shows SHOW_LICENSE_MESSAGE, and an editable license with a
                    // blank number shows SHOW_LICENSE_ERROR.
                    if (show) {
                        if (((DriverProfile2) ((OrderChannelController) this.getController()).profile).imageRequired && this.avatar == null) {
                            this.setFlag(LicenseEventType.SHOW_LICENSE_MESSAGE, null);
                            b3 = false;
                        } else if (!b2 || StringUtils.trimToNull(this.licenseNumber) != null) {
                            b3 = true;
                        } else {
                            this.setFlag(LicenseEventType.SHOW_LICENSE_ERROR, null);
                            b3 = false;
                        }
                    } else {
                        b3 = false;
                    }
                    if (!b3) {
                        break;
                    }
                    final AccountInfo accountInfo;
                    // Starts from a copy of the account so mode and passwordAuthEnabled carry
                    // over, then overwrites name, email, phone and image with the edited values.
                    if (account != null) {
                        accountInfo = new AccountInfo();
                        accountInfo.fullName = account.fullName;
                        accountInfo.imageUrl = account.imageUrl;
                        accountInfo.phone = account.phone;
                        accountInfo.email = account.email;
                        accountInfo.mode = account.mode;
                        accountInfo.passwordAuthEnabled = account.passwordAuthEnabled;
                    } else {
                        accountInfo = new AccountInfo();
                    }
                    accountInfo.fullName = this.name;
                    accountInfo.email = this.email;
                    // Parsed again from the same inputs that passed the phone check above, so it
                    // yields the formatted number.
                    final PhoneNumber c2 = parser.parse(this.phoneCodeSession, this.nationalPhone);
                    accountInfo.phone = c2 != null ? c2.formatted() : null;
                    try {
                        accountInfo.imageUrl = Helpers.encodeImage(this.avatar);
                    }
                    catch (IOException cause) {
                        ErrorLog.log.error("Error on load data from avatar imageData.", cause);
                        this.avatar = EncodedImage.fromString(accountInfo.imageUrl);
                        this.publishState();
                        this.show(ProfileEditEvent.SHOW_IMAGE_LOAD_ERROR);
                        break;
                    }
                    DriverProfile current;
                    final DriverProfile a2;
                    // A license copy is made only when the license is editable and its number
                    // changed; a2 stays null otherwise and means no license update.
                    if (b2 && !StringUtils.equal((current = this.license).driverLicense, this.licenseNumber)) {
                        a2 = current.copy();
                        a2.driverLicense = this.licenseNumber;
                    }
                    else {
                        a2 = null;
                    }
                    // True when there is no account or account phone, when the name, image URL or
                    // email differs from the account, or when the license changed. A changed phone
                    // alone does not set it.
                    this.dirty = ((account == null || account.phone == null || !StringUtils.equal(account.fullName, accountInfo.fullName) || !StringUtils.equal(account.imageUrl, accountInfo.imageUrl) || !StringUtils.equal(account.email, accountInfo.email)) || a2 != null);
                    // If the verified contact value differs from the account's phone or email for
                    // its method, the profile and license are parked and pendingSaver is started
                    // instead of saving directly.
                    if (this.emailChanged) {
                        final ContactInfo verification = this.verification;
                        final String a3 = verification.value;
                        final ContactMethod b4 = verification.method;
                        String s6 = null;
                        if (ContactMethod.PHONE == b4) {
                            if (account != null) {
                                s6 = account.phone;
                            }
                        }
                        else if (ContactMethod.EMAIL == b4 && account != null) {
                            s6 = account.email;
                        }
                        if (!StringUtils.equal(a3, s6)) {
                            this.pendingProfile = accountInfo;
                            this.pendingLicense = a2;
                            this.pendingSaver.start();
                            break;
                        }
                    }
                    // Nothing changed and the account has a name and phone, so the screen moves
                    // straight to driver mode.
                    if (this.dirty) {
                        this.onSave(a2, accountInfo.fullName, accountInfo.imageUrl);
                        break;
                    }
                    if (account != null && account.fullName != null && account.phone != null) {
                        this.setDriverMode(true);
                    }
                }
            }
            break;
        }
        case 4: {
			// Blank input becomes null, which later fails the name check on save.
			this.name = StringUtils.trimToNull((String) payload);
			break;
		}
		case 6: {
			final String trimToNull = StringUtils.trimToNull((String) payload);
			this.email = trimToNull;
			// Phone entry stays enabled only while the email, trimmed, matches the account's
			// email. Verification switches to the email method.
			final boolean emailEnabled = this.emailEnabled = StringUtils.equal(trimToNull, StringUtils.trimToNull(account.email));
			this.verification = new ContactInfo(ContactMethod.EMAIL, this.email);
			setProperty(ProfileEditEvent.SET_PHONE_ENABLED, emailEnabled);
			break;
		}
		case 8: {
			// Phone edits enable email entry only while the formatted number equals the account
			// phone. An unparseable number gives a verification with a null method and value.
			final String phone = this.nationalPhone = StringUtils.trimToNull((String) payload);
			final PhoneNumber c3 = parser.parse(this.phoneCodeSession, phone);
			final String s8 = (c3 != null) ? c3.formatted() : null;
			final boolean phoneEnabled = this.phoneEnabled = StringUtils.equal(StringUtils.trimToNull(account.phone), StringUtils.trimToNull(s8));
			this.verification = new ContactInfo((s8 == null) ? null : ContactMethod.PHONE, s8);
			this.setProperty(ProfileEditEvent.SET_EMAIL_ENABLED, phoneEnabled);
			break;
		}
		case 9: {
            final CountryCode phoneCodeSession = this.phoneCodeSession;
            final String s10 = (phoneCodeSession != null) ? ((CountryInfo) phoneCodeSession).code : null;
            // The picker opens on the current country code, or null if none is chosen.
            disposables.e(picker.pick(PhoneKind.USER, this, s10).subscribe(new PhoneCodeCallback(this, 1)));
            break;
        }
		case 11: {
			// Stored untrimmed. The CALL_PHONE permission is checked once, at the first parseable
			// non-empty number, and requested if the check does not return 1. permissionRequested
			// then stays true, so it is never asked again.
			final String emergencyPhone = this.emergencyPhone = (String) payload;
			final PhoneNumber c0 = parser.parse(this.emergencyPhoneCodeSession, emergencyPhone);
			if (c0 == null || !StringUtils.isNotEmpty(c0.formatted()) || this.permissionRequested) {
				break;
			}
			final PermissionRequester q = this.services.permissions();
			final Permission callPhone = Permission.CALL_PHONE;
			if (q.check(callPhone) != 1) {
				this.permissionRequested = true;
				q.request(callPhone, new PermissionCallback(6));
			}
			break;
		}
		case 12: {
			final CountryCode emergencyPhoneCodeSession = this.emergencyPhoneCodeSession;
			final String s11 = (emergencyPhoneCodeSession != null) ? ((CountryInfo) emergencyPhoneCodeSession).code : null;
			disposables.e(picker.pick(PhoneKind.EMERGENCY, this, s11).subscribe(new PhoneCodeCallback(this, 0)));
			break;
		}
		case 14: {
			// Edit options are flagged as available only when an avatar exists.
			this.setProperty(ProfileEditEvent.SHOW_EDIT_AVATAR_OPTIONS, this.avatar != null);
			break;
		}
		case 15: {
			this.handleMedia((ImageData) payload);
			break;
		}
		case 17: {
			final ImageSource imageSource = (ImageSource) payload;
			// Image source ordinal 0 requests the camera and any other ordinal requests the
			// gallery. The two PermissionResult kinds, 0 and 1, are the two outcome callbacks.
			final Permission permission = imageSource.ordinal() != 0 ? Permission.GALLERY : Permission.CAMERA;
			this.services.permissions().request(permission, new PermissionResult(this, imageSource, 0), null, new PermissionResult(this, imageSource, 1));
			break;
		}
		case 18: {
			final ImageData avatar = this.avatar;
			// The image is released before the reference is dropped, and the view is republished
			// even when there was no avatar.
			if (avatar != null) {
				avatar.release();
				this.avatar = null;
			}
			this.publishState();
			break;
		}
		case 19: {
			((Navigator) this.services.navigator).exit();
			break;
		}
		default:
			break;
		}
		// Runs after the switch for every CUSTOM action; only LICENSE_CHANGED items update the
		// license number, which must be a String.
		if (profileAction.type == ProfileActionType.CUSTOM) {
			final action.BaseAction custom = (ProfileItemInflater) payload;
			if (custom.type == ProfileItemHolderCreator.LICENSE_CHANGED) {
				this.licenseNumber = (String) custom.payload;
			}
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		this.stateHelper.q();
		final io.reactivex.rxjava3.disposables.Disposable[] subscriptions = new io.reactivex.rxjava3.disposables.Disposable[1];
		final io.reactivex.rxjava3.subjects.b_2 events = ((OrderChannelController) this.getController()).events;
		final LocationCallback locationCallback = new LocationCallback(1, this);
		// Controller events pass a LocationCallback 1 filter before reaching MultiActionHandler 4;
		// the subscription joins the composite.
		subscriptions[0] = new io.reactivex.rxjava3.internal.operators.observable.u0_2(events, locationCallback, 0)
				.subscribe(new MultiActionHandler(4, this));
		this.disposables.e(subscriptions);
	}

	@Override
	public final void onStop() {
		super.onStop();
		this.stateHelper.r();
	}

	/**
	 * Republishes every edited field so the view reflects current state. The license is sent only
	 * when editable.
	 */
	@Override
	public final void publishState() {
		setProperty(ProfileEditEvent.SHOW_USER_INFO, new ProfileData(name, email, avatar));
		setProperty(ProfileEditEvent.SET_NATIONAL_NUMBER, nationalPhone);
		setProperty(ProfileEditEvent.SET_EMERGENCY_NATIONAL_NUMBER, emergencyPhone);
		setProperty(ProfileEditEvent.SET_PHONE_CODE, phoneCodeSession);
		setProperty(ProfileEditEvent.SET_EMERGENCY_PHONE_CODE, emergencyPhoneCodeSession);
		if (licenseEditable) setFlag(LicenseEventType.SET_LICENSE, licenseNumber);
	}

	/**
	 * Wraps the license event type and value into one LicenseEvent sent under the shared CUSTOM
	 * property.
	 */
	public final void setFlag(final LicenseEventType actionId, final Object value) {
		setProperty(ProfileEditEvent.CUSTOM, new LicenseEvent(actionId, value));
	}

}
