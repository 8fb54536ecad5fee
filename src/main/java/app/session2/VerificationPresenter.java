package app.session2;

import actions.ScreenActionType;

import app.dispatch3.BiFunctionFactory;

import buttons.ButtonAction;
import buttons.ButtonSpec;

import dialogs.DialogBuilder;
import dialogs.InputDialogBuilder;
import dialogs.MessageDialog;
import dialogs.MessageDialogBuilder;

import dd.ScreenTemplate;

import ee.LazyHolder;
import ee.ProviderFactory;

import fc.CodeField;
import ui.EditableProperty;
import properties.TextProperty;

import fe.StringProvider;

import widgets.DialogComponent;
import gc.ValueListener;

import locale.LocalizedStrings;

import app.screens.ScreenPresenter;

import action.Action;
import action.BaseAction;
import ui.ScreenContext;

import io.reactivex.rxjava3.core.n_2;

import java.util.Arrays;
import java.util.Locale;

import app.phoneverification.VerificationStatus;

import app.driver.icons.IconRegistry;

import messages.Conflict;
import messages.ContactMethod;

import phone.PhoneNumber;
import of.PhoneConstants;

import app.lists.ListUtils;

import navigation.CoreRouter;

import contact.ContactChannels;

import t5.ConditionsTexts;

import dialogs.ErrorMessage;

import util.StringUtils;

import ui.UiHandler;

import app.listener.DemoMode;

import app.ui.event.CodeEntryEvent;
import app.ui.event.CodeError;
import app.ui.event.CodeInput;
import app.ui.event.MessageInfo;
import app.ui.event.ResultPair;
import app.ui.event.ResultWithConfig;
import app.ui.event.TimedRecord;

import binding.BindingsBuilder;

import app.steps.Step;
import app.steps.StepOwner;

import app.session4.ButtonStyle;

/**
 * Presenter for the code-verification screen; it renders CodeEntryEvent actions into the view and
 * drives a single active Step.
 */
public final class VerificationPresenter extends ScreenPresenter {
    public Step currentStep;
    public CoreRouter router;
    public UiHandler state;
    {
        // Starts with an ownerless placeholder step so setStep can always call stop() on the
        // current step without a null check.
        this.currentStep = new Step((StepOwner)null);
    }

    public VerificationPresenter(final ScreenContext screenContext) {
        super(screenContext);
        final IconRegistry icons = (IconRegistry)this.icons;
        ((SessionPresenter)this.view).backButton.setIcon(icons.getIcon("ARROW_LEFT"));
        ((SessionPresenter)this.view).backButton.setDescription(this.strings().backLabel());
        ((SessionPresenter)this.view).codeField.setMaxLength(4);
    }

    /**
     * Stops the old step before starting the new one, so at most one step runs at a time; the new
     * step becomes current before start() is called.
     */
    public final void setStep(final Step verificationStep) {
        this.currentStep.stop();
        (this.currentStep = verificationStep).start();
    }

    @Override
    public final n_2 createBindings() {
        // Builds the event bindings for the back, no-code and code-field views plus the
        // bottom sheet's answers.
        final BindingsBuilder bindingsBuilder = new BindingsBuilder(this, new BiFunctionFactory(3));
        final SessionPresenter sessionPresenter = (SessionPresenter)this.view;
        bindingsBuilder.bindClick(sessionPresenter.backButton, ScreenActionType.BACK);
        bindingsBuilder.bindClick(sessionPresenter.noCodeButton, ScreenActionType.RESEND_CODE);
        bindingsBuilder.bindEvent(sessionPresenter.codeField.events, ScreenActionType.CODE_CHANGED, new ValueListener(8, this));
        bindingsBuilder.bindObservable(sessionPresenter.bottomSheet.events.q(new SheetAnswers()));
        return bindingsBuilder.build();
    }

    @Override
    public final Object createView() {
        return new SessionPresenter(this);
    }

    @Override
    public final void onAction(final Action presenterEvent) {
        // Actions are dispatched by enum ordinal, so reordering CodeEntryEvent changes which case
        // handles which action.
        final BaseAction event = (BaseAction)presenterEvent;
        final LocalizedStrings localizedStrings = this.strings();
        final int action = ((CodeEntryEvent)event.eventType).ordinal();
        final Object payload = event.payload;
        switch (action) {
            // Payload true disables the code field; false re-enables it and clears any partial
            // code. It then falls through to onEvent.
            case 0: {
                final boolean booleanValue = (Boolean)payload;
                final SessionPresenter sessionPresenter4 = (SessionPresenter)this.view;
                sessionPresenter4.codeField.setEnabled(!booleanValue);
                if (!booleanValue) {
                    sessionPresenter4.codeField.clear();
                }
                break;
            }
            case 1: {
                final DialogComponent bottomSheet = ((SessionPresenter)this.view).bottomSheet;
                final MessageDialogBuilder screenBuilder = new MessageDialogBuilder(new ItemFactory(0), localizedStrings.phoneVerificationTitle());
                screenBuilder.message = localizedStrings.phoneVerificationMessage();
                screenBuilder.positiveText = localizedStrings.phoneVerificationPrimary();
                screenBuilder.negativeText = localizedStrings.phoneVerificationSecondary();
                screenBuilder.icon = ((IconRegistry)this.icons).getIcon("IC_PHONE_VERIFICATION");
                bottomSheet.show(screenBuilder.build());
                return;
            }
            // These actions change nothing in the view here; they only reach onEvent after the
            // switch.
            case 2:
            case 3:
            case 8:
                break;
            case 5: {
                final CodeInput codeFieldConfig = (CodeInput)payload;
                final SessionPresenter sessionPresenter5 = (SessionPresenter)this.view;
                sessionPresenter5.codeField.setLabel(codeFieldConfig.code);
                // Allows 0 up to length digits, so a partly typed code passes the pattern; for
                // example, length 6 gives "^[0-9]{0,6}$".
                final String format = String.format(Locale.US, "^[0-9]{0,%d}$", codeFieldConfig.codeLength);
                final CodeField codeField = sessionPresenter5.codeField;
                codeField.validator.setPattern(format);
                // The field takes as many digits as the server's code has.
                codeField.setMaxLength(codeFieldConfig.codeLength);
                // The placeholder is one 'X' per digit, so its width matches the configured
                // length; for example, length 4 gives "XXXX".
                final char[] array = new char[codeFieldConfig.codeLength];
                Arrays.fill(array, 'X');
                codeField.setText(new String(array));
                // Clears any earlier error text so a new configuration starts without a stale
                // message.
                codeField.setHelperText(null);
                return;
            }
            case 6: {
                // Ordinal 2 of CodeError shows the too-many-attempts text; every other error shows
                // the invalid-code text.
                final String text = ((CodeError)payload).ordinal() != 2 ? this.strings().invalidCodeText() : this.strings().tooManyAttemptsText();
                ((SessionPresenter)this.view).codeField.setHelperText(text);
                return;
            }
            case 7: {
                final MessageInfo messageInfo = (MessageInfo)payload;
                final PhoneNumber phone = messageInfo.phone;
                // Unmapped channels return without changing the view.
                switch (ContactChannels.indexOf(messageInfo.contactChannel)) {
                    default: {
                        return;
                    }
                    case 0: {
                        final SessionPresenter sessionPresenter = (SessionPresenter)this.view;
                        sessionPresenter.titleField.setValue(localizedStrings.successTitle());
                        final int defaultCountryCode = PhoneConstants.defaultCountryCode;
                        final com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil = Step.phoneUtil();
                        String international;
                        try {
                            international = phoneNumberUtil.format(phoneNumberUtil.parse(phone.getNumber(), null), com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                        } catch (Exception e) {
                            this.logger.warn("Can't format to international number: +" + phone.country.dialCode() + phone.nationalNumber);
                            international = null;
                        }
                        final String nullToEmpty = StringUtils.nullToEmpty(international);
                        final TextProperty messageField = sessionPresenter.messageField;
                        messageField.setValue(nullToEmpty);
                        messageField.setStyle(DemoMode.SUCCESS);
                        final EditableProperty errorField = sessionPresenter.errorField;
                        errorField.setValue(null);
                        errorField.setVisible(false);
                        return;
                    }
                    case 1: {
                        final SessionPresenter sessionPresenter2 = (SessionPresenter)this.view;
                        sessionPresenter2.titleField.setValue(localizedStrings.errorTitle());
                        final TextProperty messageField2 = sessionPresenter2.messageField;
                        messageField2.setValue(localizedStrings.errorMessage());
                        messageField2.setStyle(DemoMode.ERROR);
                        // The attempts count and its plural form both come from codeLength, so the
                        // wording matches the number shown.
                        final int codeLength = messageInfo.codeLength;
                        final String count = String.valueOf(codeLength);
                        final LazyHolder providers = this.providers;
                        // the quantity provider is created on first use and cached in the holder
                        final String attemptsLeft = localizedStrings.attemptsLeftMessage(count, (providers.quantityProvider = (StringProvider)ListUtils.getOrCreate(providers.quantityProvider, new ProviderFactory(providers, 4))).forCount(codeLength));
                        final EditableProperty errorField2 = sessionPresenter2.errorField;
                        errorField2.setValue(attemptsLeft);
                        errorField2.setVisible(true);
                        return;
                    }
                    case 2: {
                        final SessionPresenter sessionPresenter3 = (SessionPresenter)this.view;
                        sessionPresenter3.titleField.setValue(localizedStrings.blockedTitle());
                        final TextProperty messageField3 = sessionPresenter3.messageField;
                        // In the blocked state the message shows the request id and the error line
                        // is hidden.
                        messageField3.setValue(messageInfo.requestId);
                        messageField3.setStyle(DemoMode.SUCCESS);
                        final EditableProperty errorField3 = sessionPresenter3.errorField;
                        errorField3.setValue(null);
                        errorField3.setVisible(false);
                        return;
                    }
                }
            }
            // The timestamp is formatted once and placed into the SMS, call or email text; an
            // unmapped channel leaves the body null.
            case 9: {
                final TimedRecord timedRecord = (TimedRecord)payload;
                final String format2 = this.formatter().format(timedRecord.timestamp);
                final DialogComponent bottomSheet2 = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory = new ItemFactory(4);
                final String sessionName = localizedStrings.sessionName();
                final ButtonStyle primary = ButtonStyle.PRIMARY;
                final ButtonSpec sessionHint = new ButtonSpec(sessionName, primary);
                final ButtonAction itemSpec = new ButtonAction(itemFactory, sessionHint);
                final ContactMethod source = timedRecord.source;
                String phoneLabel = null;
                Label_0678: {
                    // A null or unrecognised source leaves the sheet title null.
                    if (source != null) {
                        final ContactMethod phone2 = ContactMethod.PHONE;
                        if (source == phone2) {
                            phoneLabel = localizedStrings.phoneLabel();
                            break Label_0678;
                        }
                        final ContactMethod email = ContactMethod.EMAIL;
                        if (source == email) {
                            phoneLabel = localizedStrings.emailLabel();
                            break Label_0678;
                        }
                    }
                    phoneLabel = null;
                }
                // Index 0 is SMS, 1 is call and 2 is email; any other index gives no text.
                final int indexOf = ContactChannels.indexOf(timedRecord.count);
                String s = null;
                Label_0736: {
                    if (indexOf != 0) {
                        if (indexOf != 1) {
                            if (indexOf != 2) {
                                s = null;
                            }
                            else {
                                s = localizedStrings.emailText(format2);
                            }
                            break Label_0736;
                        }
                        s = localizedStrings.callText(format2);
                        break Label_0736;
                    }
                    s = localizedStrings.smsText(format2);
                }
                bottomSheet2.show(new MessageDialog(phoneLabel, s, itemSpec));
                return;
            }
            case 10: {
                final DialogComponent bottomSheet3 = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory2 = new ItemFactory(5);
                final String sessionName2 = localizedStrings.sessionName();
                final ButtonStyle primary2 = ButtonStyle.PRIMARY;
                final ButtonSpec sessionHint2 = new ButtonSpec(sessionName2, primary2);
                final ButtonAction itemSpec2 = new ButtonAction(itemFactory2, sessionHint2);
                bottomSheet3.show(new MessageDialog(null, localizedStrings.loginText(), itemSpec2));
                return;
            }
            case 11: {
                final DialogComponent bottomSheet4 = ((SessionPresenter)this.view).bottomSheet;
                // Input type 513 is passed through unchanged; case 12 uses the same value.
                final InputDialogBuilder requestBuilder = new InputDialogBuilder(new ScreenTemplate(18), localizedStrings.sessionName());
                requestBuilder.message = localizedStrings.verificationSubtitle();
                requestBuilder.inputType = 513;
                requestBuilder.addButton(new ItemFactory(6), localizedStrings.confirmText());
                bottomSheet4.show(requestBuilder.build());
                return;
            }
            case 12: {
                final DialogComponent bottomSheet5 = ((SessionPresenter)this.view).bottomSheet;
                final InputDialogBuilder requestBuilder2 = new InputDialogBuilder(new ScreenTemplate(19), localizedStrings.sessionName());
                requestBuilder2.message = localizedStrings.verificationDetails();
                requestBuilder2.inputType = 513;
                requestBuilder2.addButton(new ItemFactory(7), localizedStrings.confirmText());
                bottomSheet5.show(requestBuilder2.build());
                return;
            }
            case 13: {
                final VerificationStatus verificationInfo = (VerificationStatus)payload;
                final DialogComponent bottomSheet6 = ((SessionPresenter)this.view).bottomSheet;
                final DialogBuilder formModel = new DialogBuilder();
                String s2 = null;
                Label_1062: {
                    // With no verification info or an unknown contact method the dialog subtitle
                    // is null.
                    if (verificationInfo != null) {
                        final ContactMethod contactMethod = verificationInfo.method;
                        final ContactMethod email2 = ContactMethod.EMAIL;
                        if (email2 == contactMethod) {
                            s2 = localizedStrings.emailValue();
                            break Label_1062;
                        }
                        final ContactMethod phone3 = ContactMethod.PHONE;
                        if (phone3 == contactMethod) {
                            s2 = localizedStrings.phoneValue();
                            break Label_1062;
                        }
                    }
                    s2 = null;
                }
                formModel.message = s2;
                formModel.title = localizedStrings.dialogTitle();
                formModel.addButton(new ItemFactory(8), localizedStrings.skipText());
                formModel.setNegativeButton(new ItemFactory(9), localizedStrings.confirmText());
                bottomSheet6.show(formModel.build());
                return;
            }
            case 14: {
                final ResultPair resultPair = (ResultPair)payload;
                final DialogComponent bottomSheet7 = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory3 = new ItemFactory(1);
                final String sessionName3 = localizedStrings.sessionName();
                final ButtonStyle primary3 = ButtonStyle.PRIMARY;
                final ButtonSpec sessionHint3 = new ButtonSpec(sessionName3, primary3);
                final ButtonAction itemSpec3 = new ButtonAction(itemFactory3, sessionHint3);
                final VerificationStatus first2 = resultPair.first;
                String s3 = null;
                Label_1230: {
                    if (first2 != null) {
                        final ContactMethod contactMethod2 = first2.method;
                        final ContactMethod email3 = ContactMethod.EMAIL;
                        if (email3 == contactMethod2) {
                            s3 = localizedStrings.emailValue();
                            break Label_1230;
                        }
                        final ContactMethod phone4 = ContactMethod.PHONE;
                        if (phone4 == contactMethod2) {
                            s3 = localizedStrings.phoneValue();
                            break Label_1230;
                        }
                    }
                    s3 = null;
                }
                final Conflict second = resultPair.second;
                // second is dereferenced without a null check, so this case needs a non-null
                // conflict.
                bottomSheet7.show(new MessageDialog(s3, localizedStrings.conflictMessage(second.profileType, second.companyName), itemSpec3));
                return;
            }
            case 15: {
                final ResultWithConfig resultWithConfig = (ResultWithConfig)payload;
                final DialogComponent bottomSheet8 = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory4 = new ItemFactory(2);
                final String sessionName4 = localizedStrings.sessionName();
                final ButtonStyle primary4 = ButtonStyle.PRIMARY;
                final ButtonSpec sessionHint4 = new ButtonSpec(sessionName4, primary4);
                final ButtonAction itemSpec4 = new ButtonAction(itemFactory4, sessionHint4);
                final String codeTitle = localizedStrings.codeTitle();
                final VerificationStatus first3 = resultWithConfig.first;
                // Ordinal 1 shows code-sent, 2 and 4 the fallback, 3 the send-again text and 5 the
                // help text for the contact method; any other ordinal, or a missing contact for 3
                // or 5, gives a null body.
                final int ordinal = resultWithConfig.second.ordinal();
                String text = null;
                Label_1434: {
                    if (ordinal == 1) {
                        text = localizedStrings.codeSentHint();
                        break Label_1434;
                    }
                    if (ordinal != 2) {
                        Label_1420: {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    if (ordinal != 5) {
                                        break Label_1420;
                                    }
                                    if (first3 != null) {
                                        final ContactMethod contactMethod3 = first3.method;
                                        final ContactMethod email4 = ContactMethod.EMAIL;
                                        if (email4 == contactMethod3) {
                                            text = localizedStrings.emailHelp();
                                            break Label_1434;
                                        }
                                        final ContactMethod phone5 = ContactMethod.PHONE;
                                        if (phone5 == contactMethod3) {
                                            text = localizedStrings.phoneHelp();
                                            break Label_1434;
                                        }
                                    }
                                }
                                else {
                                    text = localizedStrings.fallbackHint();
                                    break Label_1434;
                                }
                            }
                            else if (first3 != null) {
                                final ContactMethod contactMethod4 = first3.method;
                                final ContactMethod email5 = ContactMethod.EMAIL;
                                if (email5 == contactMethod4) {
                                    text = localizedStrings.emailAgainHint();
                                    break Label_1434;
                                }
                                final ContactMethod phone6 = ContactMethod.PHONE;
                                if (phone6 == contactMethod4) {
                                    text = localizedStrings.phoneAgainHint();
                                    break Label_1434;
                                }
                            }
                        }
                    }
                    else {
                        text = localizedStrings.fallbackHint();
                        break Label_1434;
                    }
                    text = null;
                }
                bottomSheet8.show(new MessageDialog(codeTitle, text, itemSpec4));
                return;
            }
            case 16: {
                final ErrorMessage contactInfo = (ErrorMessage)payload;
                final DialogComponent bottomSheet9 = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory5 = new ItemFactory(3);
                final String sessionName5 = localizedStrings.sessionName();
                final ButtonStyle primary5 = ButtonStyle.PRIMARY;
                final ButtonSpec sessionHint5 = new ButtonSpec(sessionName5, primary5);
                final ButtonAction itemSpec5 = new ButtonAction(itemFactory5, sessionHint5);
                final String title = ConditionsTexts.title(contactInfo, localizedStrings);
                final String subtitle = ConditionsTexts.message(contactInfo, localizedStrings);
                bottomSheet9.show(new MessageDialog(title, subtitle, itemSpec5));
                return;
            }
            default:
                return;
        }
        // Only the cases that break out of the switch (0, 2, 3, 8) reach here; every other case
        // has already returned.
        this.onEvent(event);
    }

    /**
     * Applies the step changes for an action after the view has been updated.
     */
    public final void onEvent(final BaseAction event) {
        final Object payload = event.payload;
        switch (((CodeEntryEvent)event.eventType).ordinal()) {
            case 8: {
                if ((Boolean)payload) {
                    // True starts a session step wrapping the current step; false keeps the
                    // current step and resumes it.
                    this.setStep(new SessionStepTask(this, this.currentStep, 1, 0));
                    return;
                }
                break;
            }
            case 0: {
                if ((Boolean)payload) {
                    this.setStep(new SessionStepTask(this, this.currentStep, 0, 0));
                    return;
                }
                break;
            }
            case 2: {
                // The payload must be a Long, which is passed to the restart timer task.
                this.setStep(new RestartTimerTask(this, (Long)payload));
                return;
            }
            case 3: {
                this.setStep(new StartSessionTask(this));
                return;
            }
            default:
                return;
        }
        // Reached only when action 0 or 8 carries false, so the existing step continues.
        this.currentStep.resume();
    }
}
