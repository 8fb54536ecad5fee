/*
 * Drives a profile edit form. The constructor fills the ProfileView's labels, hints and input
 * types. createEventStream turns the view's clicks, text edits, picked images and dialog button
 * clicks into ProfileEditInput events, and onAction applies incoming actions back to the view.
 * License actions arrive wrapped as CUSTOM and are unpacked in onAction; all others go to
 * handleViewAction, a switch over the event ordinal where each case updates one group of controls
 * or opens one dialog. The initialized flag is the only field declared here, and it gates enabling
 * of the email and phone inputs.
 */
package app.auth.presenter;

import buttons.ButtonAction;
import app.callbacks.DialogCallback;
import app.common.CloseCallback;
import phonecode.CountryCode;
import of.CountryInfo;
import dialogs.Dialog;
import dialogs.DialogBuilder;
import dialogs.MessageDialog;
import app.dispatch3.BiFunctionFactory;
import app.distance.DistanceFormatProvider;
import app.driver.icons.IconRegistry;
import x8.EventStreamBuilder;
import app.failures.Failure;
import app.form.FormView;
import app.form.ImagePickerModel;
import app.presentation.screen.Control;
import app.presentation.screen.DialogQueue;
import app.presentation.screen.ProgressControl;
import app.handlers.EventMapperFactory;
import app.handlers.ImagePickerLauncher;
import app.presenter.ImageSource;
import app.handlers.ScreenPresenter;
import media.Image;
import app.license.LicenseEvent;
import app.license.LicenseEventType;
import actions.ProfileItemHolderCreator;
import locale.LocalizedStrings;
import app.presentation.contract.RouterDelegate;
import mvi.Action;
import app.profile.input.ProfileEditInput;
import app.profile.view.FieldEventMapper;
import app.profile.view.ImageEventMapper;
import app.profile.view.ProfileView;
import app.profile.view.TextChangeMapper;
import messages.ProgressMessage;
import app.screen.ProgressScreen;
import app.screen.ToolbarScreen;
import buttons.ButtonSpec;
import app.session4.ButtonStyle;
import app.texts.FailureTexts;
import app.ui.event.ProfileData;
import app.ui.event.ProfileEditAction;
import app.ui.event.ProfileEditEvent;
import app.ui.event.ValidationError;
import app.validation.FieldError;
import app.validation.FieldErrorDetails;
import app.validation.texts.ValidationTexts;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;
import io.reactivex.rxjava3.internal.operators.observable.y_2;
import io.reactivex.rxjava3.subjects.h_2;

public final class AuthPresenter extends ScreenPresenter {
    /**
     * Set true by the constructor and changed by license event ordinal 1. While it is false, every
     * request to enable the email or phone input is turned into a disable request.
     */
    public boolean initialized;

    /**
     * this.view must already hold a ProfileView and this.icons an IconRegistry after the super
     * call, and preferences must be a DistanceFormatProvider for the license hint; each is cast
     * here and a wrong type throws ClassCastException.
     */
    public AuthPresenter(RouterDelegate delegate) {
        super(delegate);
        LocalizedStrings strings = strings();
        ProfileView profileView = (ProfileView) this.view;
        Control backButton = profileView.backButton;
        IconRegistry icons = (IconRegistry) this.icons;
        // The back button starts as a left arrow with the back description, which is the same
        // state that handleViewAction case 1 restores when its payload is false.
        backButton.setValue(icons.get("ARROW_LEFT"));
        profileView.backButton.setDescription(strings.back());
        // Only the save button's text is set here; its click is wired to SAVE in
        // createEventStream.
        profileView.saveButton.setValue(strings.save());
        String phoneHint = strings.phoneNumberHint();
        Control phoneInput = profileView.phoneInput;
        phoneInput.setHint(phoneHint);
        // The phone and emergency phone inputs get the same input type value, so they always
        // accept the same kind of entry.
        Integer phoneInputType = 4;
        phoneInput.setInputType(phoneInputType);
        String emergencyPhoneHint = strings.phoneNumberHint();
        Control emergencyPhoneInput = profileView.emergencyPhoneInput;
        emergencyPhoneInput.setHint(emergencyPhoneHint);
        emergencyPhoneInput.setInputType(phoneInputType);
        String nameHint = strings.nameHint();
        Control nameInput = profileView.nameInput;
        nameInput.setHint(nameHint);
        nameInput.setInputType(129);
        String emailHint = strings.emailHint();
        Control emailInput = profileView.emailInput;
        emailInput.setHint(emailHint);
        emailInput.setHelperText(strings.emailNote());
        emailInput.setInputType(16);
        profileView.deleteAccountButton.setValue(strings.deleteAccount());
        profileView.logoutButton.setValue(strings.logout());
        Image placeholder = icons.getIcon("AVATAR_PLACEHOLDER");
        profileView.avatar.image.setPlaceholder(placeholder);
        initialized = true;
        ((ProfileView) this.view).licenseInput.setHint(((DistanceFormatProvider) preferences).getDistanceFormat().licenseHint());
        ((ProfileView) this.view).licenseInput.setInputType(257);
    }

    @Override // app.handlers.ScreenPresenter
    public final FormView createView() {
        return new ProfileView(this);
    }

    /**
     * Each control is registered under one ProfileEditInput. The four text inputs are each wired
     * twice: once through addTextInput with a TextChangeMapper, and once by taking their raw
     * textChanges through a filter and a FieldEventMapper and adding the result as an extra
     * source.
     */
    @Override // app.handlers.ScreenPresenter
    public final n_2 createEventStream() {
        EventStreamBuilder builder = new EventStreamBuilder(this, new EventMapperFactory(29));
        ProfileView profileView = (ProfileView) this.view;
        // The back click always sends EXIT, whichever icon case 1 has set.
        builder.addClick(profileView.backButton, ProfileEditInput.EXIT);
        ProfileEditInput save = ProfileEditInput.SAVE;
        builder.addClick(profileView.saveButton, save);
        ProfileEditInput editAvatar = ProfileEditInput.EDIT_AVATAR;
        // The avatar image and its label both emit EDIT_AVATAR, so a tap on either produces the
        // same input.
        builder.addClick(profileView.avatar, editAvatar);
        builder.addClick(profileView.avatarLabel, editAvatar);
        ProfileEditInput nameChanged = ProfileEditInput.NAME_CHANGED;
        // The TextChangeMapper index and the FieldEventMapper index match for each field: name 1,
        // phone 2, email 3 and emergency phone 0.
        TextChangeMapper nameMapper = new TextChangeMapper(this, 1);
        Control nameInput = profileView.nameInput;
        builder.addTextInput(nameInput, nameChanged, nameMapper);
        h_2 nameChanges = nameInput.textChanges;
        // Second path for the name field: nameInput.textChanges goes into y_2 with a predicate
        // built from 21, then into u0_2 with FieldEventMapper(1), and that result joins the
        // builder as an extra source.
        com.google.firebase.messaging.n_2 nameFilterPredicate = new com.google.firebase.messaging.n_2(21);
        y_2 nameFilter = new y_2(nameChanges, nameFilterPredicate, 0);
        FieldEventMapper nameEventMapper = new FieldEventMapper(1);
        builder.addSource(new u0_2(nameFilter, nameEventMapper, 0));
        ProfileEditInput selectRegion = ProfileEditInput.SELECT_REGION;
        // Region buttons only send selection inputs. The region shown on them is set later by
        // handleViewAction cases 10 and 13.
        builder.addClick(profileView.regionButton, selectRegion);
        ProfileEditInput phoneChanged = ProfileEditInput.NATIONAL_NUMBER_CHANGED;
        TextChangeMapper phoneMapper = new TextChangeMapper(this, 2);
        Control phoneInput = profileView.phoneInput;
        builder.addTextInput(phoneInput, phoneChanged, phoneMapper);
        h_2 phoneChanges = phoneInput.textChanges;
        com.google.firebase.messaging.n_2 phoneFilterPredicate = new com.google.firebase.messaging.n_2(22);
        y_2 phoneFilter = new y_2(phoneChanges, phoneFilterPredicate, 0);
        FieldEventMapper phoneEventMapper = new FieldEventMapper(2);
        builder.addSource(new u0_2(phoneFilter, phoneEventMapper, 0));
        ProfileEditInput emailChanged = ProfileEditInput.EMAIL_CHANGED;
        TextChangeMapper emailMapper = new TextChangeMapper(this, 3);
        Control emailInput = profileView.emailInput;
        builder.addTextInput(emailInput, emailChanged, emailMapper);
        h_2 emailChanges = emailInput.textChanges;
        com.google.firebase.messaging.n_2 emailFilterPredicate = new com.google.firebase.messaging.n_2(23);
        y_2 emailFilter = new y_2(emailChanges, emailFilterPredicate, 0);
        FieldEventMapper emailEventMapper = new FieldEventMapper(3);
        builder.addSource(new u0_2(emailFilter, emailEventMapper, 0));
        ProfileEditInput selectEmergencyRegion = ProfileEditInput.SELECT_EMERGENCY_REGION;
        builder.addClick(profileView.emergencyRegionButton, selectEmergencyRegion);
        ProfileEditInput emergencyPhoneChanged = ProfileEditInput.EMERGENCY_NATIONAL_NUMBER_CHANGED;
        TextChangeMapper emergencyPhoneMapper = new TextChangeMapper(this, 0);
        Control emergencyPhoneInput = profileView.emergencyPhoneInput;
        builder.addTextInput(emergencyPhoneInput, emergencyPhoneChanged, emergencyPhoneMapper);
        h_2 emergencyPhoneChanges = emergencyPhoneInput.textChanges;
        com.google.firebase.messaging.n_2 emergencyPhoneFilterPredicate = new com.google.firebase.messaging.n_2(20);
        y_2 emergencyPhoneFilter = new y_2(emergencyPhoneChanges, emergencyPhoneFilterPredicate, 0);
        FieldEventMapper emergencyPhoneEventMapper = new FieldEventMapper(0);
        builder.addSource(new u0_2(emergencyPhoneFilter, emergencyPhoneEventMapper, 0));
        ProfileEditInput deleteAccount = ProfileEditInput.DELETE_ACCOUNT;
        builder.addClick(profileView.deleteAccountButton, deleteAccount);
        ProfileEditInput logoutRequested = ProfileEditInput.LOGOUT_REQUESTED;
        builder.addClick(profileView.logoutButton, logoutRequested);
        // Results from the view's image picker are mapped by ImageEventMapper into SET_IMAGE
        // inputs.
        builder.addMapped(profileView.imagePicker.results, ProfileEditInput.SET_IMAGE, new ImageEventMapper(6));
        // Dialog button clicks are added as they come, with no input type or mapper, unlike every
        // other source in this builder.
        builder.addSource(profileView.dialogs.buttonClicks);
        n_2 profileEvents = builder.build();
        // License edits use a separate builder with its own mapper factory, so LICENSE_CHANGED
        // does not go through the EventMapperFactory used above. Both built streams are passed to
        // n_2.y to form the returned value.
        EventStreamBuilder licenseBuilder = new EventStreamBuilder(this, new BiFunctionFactory(2));
        licenseBuilder.addInput(profileView.licenseInput, ProfileItemHolderCreator.LICENSE_CHANGED);
        return n_2.y(profileEvents, licenseBuilder.build());
    }

    /**
     * CUSTOM actions carry a LicenseEvent whose type ordinal selects one license operation. Other
     * actions go to handleViewAction, except ordinals 6 and 7, whose Boolean payload is first
     * ANDed with initialized. Example: payload true while initialized is false yields a
     * SET_EMAIL_ENABLED action carrying false.
     */
    @Override // app.handlers.ScreenPresenter
    public final void onAction(Action action) {
        ProfileEditAction editAction = (ProfileEditAction) action;
        Enum type = (Enum) editAction.type;
        Object payload = editAction.payload;
        if (type == ProfileEditEvent.CUSTOM) {
            Action licenseEvent = (LicenseEvent) payload;
            int ordinal = ((LicenseEventType) licenseEvent.type).ordinal();
            FormView view = this.view;
            Object value = licenseEvent.payload;
            if (ordinal == 0) {
                ((ProfileView) view).licenseInput.setVisible((Boolean) value);
            } else if (ordinal == 1) {
                // Clearing this flag makes later email and phone enable requests resolve to false
                // until another ordinal 1 event sets it to true.
                this.initialized = (Boolean) value;
            } else if (ordinal == 2) {
                ((ProfileView) view).licenseInput.setText((String) value);
            } else if (ordinal == 3) {
                ((ProfileView) view).licenseInput.setError(((DistanceFormatProvider) this.preferences).getDistanceFormat().licenseError());
            } else if (ordinal == 4) {
                // Ordinal 4 shows a one-button message dialog with a null title and the distance
                // format's license message. Ordinals above 4 fall through and do nothing.
                DialogQueue dialogs = ((ProfileView) view).dialogs;
                CloseCallback callback = new CloseCallback(11);
                String label = strings().acknowledge();
                ButtonAction button = new ButtonAction(callback, new ButtonSpec(label, ButtonStyle.PRIMARY));
                String message = ((DistanceFormatProvider) this.preferences).getDistanceFormat().licenseMessage();
                dialogs.show(new MessageDialog(null, message, button));
            }
        } else {
            // For ordinals 6 and 7 the payload is unboxed as a Boolean, so a null payload there
            // throws NullPointerException.
            int ordinal2 = ((ProfileEditEvent) type).ordinal();
            ProfileEditAction adjusted;
            if (ordinal2 == 6) {
                boolean isEnabled = (Boolean) payload;
                adjusted = new ProfileEditAction(ProfileEditEvent.SET_EMAIL_ENABLED, isEnabled && this.initialized);
            } else if (ordinal2 == 7) {
                boolean isEnabled2 = (Boolean) payload;
                adjusted = new ProfileEditAction(ProfileEditEvent.SET_PHONE_ENABLED, isEnabled2 && this.initialized);
            } else {
                handleViewAction(editAction);
                return;
            }
            handleViewAction(adjusted);
        }
    }

    /**
     * Each case casts the payload to the type it expects (Boolean, ProfileData, ValidationError,
     * CountryCode, String, ImageSource or Failure); a payload of another type throws
     * ClassCastException. Ordinals 27 and above reach default and change nothing.
     */
    public final void handleViewAction(ProfileEditAction action) {
        int ordinal = ((ProfileEditEvent) action.type).ordinal();
        FormView view = this.view;
        Object payload = action.payload;
        switch (ordinal) {
            case 0:
                ((ProfileView) view).backButton.setVisible((Boolean) payload);
                return;
            case 1: {
                ToolbarScreen screen = (ProfileView) view;
                Control backButton = screen.backButton;
                Boolean showClose = (Boolean) payload;
                // True selects the cross icon with the close description; false selects the left
                // arrow with the back description.
                String iconName = showClose.booleanValue() ? "CROSS" : "ARROW_LEFT";
                backButton.setValue(((IconRegistry) this.icons).get(iconName));
                screen.backButton.setDescription(showClose.booleanValue() ? strings().close() : strings().back());
                return;
            }
            case 2: {
                ProfileView profileView = (ProfileView) view;
                profileView.notice.setVisible((Boolean) payload);
                // The notice text is written on every call, whether the notice is being shown or
                // hidden.
                profileView.notice.setValue(strings().noticeText());
                return;
            }
            case 3: {
                ProfileData data = (ProfileData) payload;
                ProfileView profileView = (ProfileView) view;
                profileView.nameInput.setText(data.name);
                // Writing new profile data into the name and email inputs also clears any error
                // left on them.
                profileView.nameInput.setError(null);
                profileView.emailInput.setText(data.email);
                profileView.emailInput.setError(null);
                Image avatar = data.avatar;
                profileView.avatar.setValue(avatar);
                // A null avatar gives the add-photo label; any image gives the change-photo label.
                if (avatar == null) {
                    profileView.avatarLabel.setValue(strings().addPhoto());
                    return;
                }
                profileView.avatarLabel.setValue(strings().changePhoto());
                return;
            }
            case 4: {
                ValidationError error = (ValidationError) payload;
                // Routing by error code ordinal: 1, 3 and 12 become an error on the phone input;
                // 4, 5 and 13 become an error on the email input; 2, 6 to 11 and 14 to 18 open a
                // dialog; 0 and anything above 18 are dropped. Example: ordinal 13 puts the
                // described text under the email input.
                int codeOrdinal = error.code.ordinal();
                FieldErrorDetails details = error.details;
                FieldError code = error.code;
                Control field;
                switch (codeOrdinal) {
                    case 1:
                    case 3:
                    case 12:
                        field = ((ProfileView) view).phoneInput;
                        break;
                    case 2:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18: {
                        DialogCallback callback = new DialogCallback(15);
                        String label = strings().ok();
                        ButtonAction button = new ButtonAction(callback, new ButtonSpec(label, ButtonStyle.PRIMARY));
                        // Dialog text and field error text both come from
                        // ValidationTexts.describe, so a given code reads the same in either
                        // place.
                        String message = ValidationTexts.describe(strings(), code, details);
                        ((ProfileView) view).dialogs.show(new MessageDialog(null, message, button));
                        return;
                    }
                    case 4:
                    case 5:
                    case 13:
                        field = ((ProfileView) view).emailInput;
                        break;
                    default:
                        return;
                }
                field.setError(ValidationTexts.describe(strings(), code, details));
                return;
            }
            case 5: {
                LocalizedStrings strings = strings();
                // This info dialog has a title, unlike the validation dialog above, whose title is
                // null.
                DialogCallback callback = new DialogCallback(18);
                String label = strings().ok();
                ButtonAction button = new ButtonAction(callback, new ButtonSpec(label, ButtonStyle.PRIMARY));
                String title = strings.infoTitle();
                String message = strings.infoMessage();
                ((ProfileView) view).dialogs.show(new MessageDialog(title, message, button));
                return;
            }
            case 6:
                ((ProfileView) view).emailInput.setEnabled((Boolean) payload);
                return;
            case 7: {
                boolean enabled = (Boolean) payload;
                ProfileView profileView = (ProfileView) view;
                // The phone input and its region button are enabled together, so the region can't
                // be changed while the number is locked.
                profileView.phoneInput.setEnabled(enabled);
                profileView.regionButton.setEnabled(enabled);
                return;
            }
            case 8:
                ((ProfileView) view).emailInput.setVisible((Boolean) payload);
                return;
            case 9:
                ((ProfileView) view).emailInput.requestFocus();
                return;
            case 10: {
                CountryCode country = (CountryCode) payload;
                ProfileView profileView = (ProfileView) view;
                // A null country clears both the shown name and the stored code. Otherwise the
                // button shows the display name and regionCode keeps the code.
                profileView.regionButton.setValue(country != null ? ((CountryInfo) country).displayName() : null);
                Object code = country != null ? ((CountryInfo) country).code : null;
                profileView.regionCode.setValue(code);
                return;
            }
            case 11: {
                ProfileView profileView = (ProfileView) view;
                // Writing a number into the phone input clears any earlier error on it.
                profileView.phoneInput.setText((String) payload);
                profileView.phoneInput.setError(null);
                return;
            }
            case 12: {
                boolean visible = (Boolean) payload;
                ProfileView profileView = (ProfileView) view;
                profileView.regionButton.setVisible(visible);
                profileView.phoneInput.setVisible(visible);
                return;
            }
            case 13: {
                CountryCode country = (CountryCode) payload;
                ProfileView profileView = (ProfileView) view;
                profileView.emergencyRegionButton.setValue(country != null ? ((CountryInfo) country).displayName() : null);
                Object code = country != null ? ((CountryInfo) country).code : null;
                profileView.emergencyRegionCode.setValue(code);
                return;
            }
            case 14: {
                ProfileView profileView = (ProfileView) view;
                profileView.emergencyPhoneInput.setText((String) payload);
                profileView.emergencyPhoneInput.setError(null);
                return;
            }
            case 15: {
                boolean visible = (Boolean) payload;
                ProfileView profileView = (ProfileView) view;
                profileView.emergencyRegionButton.setVisible(visible);
                profileView.emergencyPhoneInput.setVisible(visible);
                // Unlike the main phone pair in case 12, the emergency group also hides or shows
                // its whole section.
                profileView.emergencySection.setVisible(visible);
                return;
            }
            // Cases 16 to 19 set fixed error texts, and both phone fields share the phoneInvalid
            // text.
            case 16:
                ((ProfileView) view).nameInput.setError(strings().nameRequired());
                return;
            case 17:
                ((ProfileView) view).phoneInput.setError(strings().phoneInvalid());
                return;
            case 18:
                ((ProfileView) view).emailInput.setError(strings().emailInvalid());
                return;
            case 19:
                ((ProfileView) view).emergencyPhoneInput.setError(strings().phoneInvalid());
                return;
            case 20: {
                LocalizedStrings strings = strings();
                // Yes and no carry callback ids 19 and 20, and no is added as the cancel button.
                DialogBuilder builder = new DialogBuilder();
                builder.title = strings.attentionTitle();
                builder.message = strings.unsavedChangesMessage();
                builder.addButton(new DialogCallback(19), strings.yes());
                builder.addCancelButton(new DialogCallback(20), strings.no());
                Dialog dialog = builder.build();
                ((ProfileView) view).dialogs.show(dialog);
                return;
            }
            case 21: {
                boolean hasAvatar = (Boolean) payload;
                LocalizedStrings strings = strings();
                DialogBuilder builder = new DialogBuilder();
                // The remove-photo button is added only when an avatar exists, and the first label
                // also becomes takeNewPhoto in that case. Example: hasAvatar false gives take
                // photo, choose from gallery and cancel.
                builder.addButton(new DialogCallback(10), hasAvatar ? strings.takeNewPhoto() : strings.takePhoto());
                builder.addButton(new DialogCallback(11), strings.chooseFromGallery());
                builder.addCancelButton(new DialogCallback(12), strings.cancel());
                if (hasAvatar) {
                    builder.addExtraButton(new DialogCallback(13), strings.removePhoto());
                }
                ((ProfileView) view).dialogs.show(builder.build());
                return;
            }
            case 22: {
                ImagePickerModel imagePicker = ((ProfileView) view).imagePicker;
                ImageSource mode = (ImageSource) payload;
                ImagePickerLauncher launcher = imagePicker.launcher;
                ImageSource pendingMode = null;
                // Without a launcher the request is kept until one is attached
                if (launcher != null) {
                    launcher.launch(mode);
                } else {
                    pendingMode = mode;
                }
                // Writing null after a launch drops any mode left over from an earlier call that
                // had no launcher, so at most one mode is ever pending.
                imagePicker.pendingMode = pendingMode;
                return;
            }
            case 23: {
                ImageSource mode = (ImageSource) payload;
                LocalizedStrings strings = strings();
                // Mode ordinal 0 selects the camera permission text; any other mode selects the
                // gallery text.
                String message = mode.ordinal() != 0 ? strings.galleryPermissionMessage() : strings.cameraPermissionMessage();
                DialogBuilder builder = new DialogBuilder();
                builder.title = strings.permissionTitle();
                builder.message = message;
                builder.addButton(new DialogCallback(16), strings.openSettings());
                builder.addCancelButton(new DialogCallback(17), strings.cancel());
                Dialog dialog = builder.build();
                ((ProfileView) view).dialogs.show(dialog);
                return;
            }
            case 24: {
                Failure failure = (Failure) payload;
                LocalizedStrings strings = strings();
                DialogQueue dialogs = ((ProfileView) view).dialogs;
                DialogCallback callback = new DialogCallback(14);
                String label = strings.acknowledge();
                ButtonAction button = new ButtonAction(callback, new ButtonSpec(label, ButtonStyle.PRIMARY));
                // Title and message both come from FailureTexts, built from the same failure and
                // strings.
                String title = FailureTexts.title(failure, strings);
                String message = FailureTexts.message(failure, strings);
                dialogs.show(new MessageDialog(title, message, button));
                return;
            }
            case 25:
                ((ProfileView) view).deleteAccountButton.setVisible((Boolean) payload);
                return;
            case 26: {
                boolean showProgress = (Boolean) payload;
                ProgressScreen screen = (ProfileView) view;
                // True shows progress with a ProgressMessage built from the strings and 2; false
                // hides the progress.
                if (showProgress) {
                    ProgressControl progress = screen.progress;
                    LocalizedStrings strings = strings();
                    progress.show(new ProgressMessage(strings, 2));
                    return;
                }
                screen.progress.hide();
                return;
            }
            default:
                return;
        }
    }
}
