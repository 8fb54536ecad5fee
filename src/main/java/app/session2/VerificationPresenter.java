package app.session2;

import ab.ItemSpec;

import bb.FormModel;
import bb.MessageModel;
import bb.RequestBuilder;
import bb.ScreenBuilder;

import bc.ViewEvent;

import dd.ScreenTemplate;

import ee.LazyHolder;
import ee.ProviderFactory;

import fc.CodeField;
import fc.EditableProperty;
import fc.ScreenView;
import fc.TextProperty;

import fe.StringProvider;

import gc.BottomSheet;
import gc.ValueListener;

import locale.LocalizedStrings;

import app.handlers.BasePresenter;
import app.handlers.RetryPolicy;

import ic.PresenterEvent;
import ui.ScreenContext;

import io.reactivex.rxjava3.core.n_2;

import java.util.Arrays;
import java.util.Locale;

import app.phoneverification.VerificationInfo;

import app.driver.icons.IconRegistry;

import messages.Conflict;
import messages.ContactMethod;

import of.CarInfo;
import of.PhoneConstants;

import oo.ListUtils;

import app.core.Router;

import t.ChannelMapper;

import t5.ContactFormatter;

import td.ContactInfo;

import util.StringUtils;

import ui.UiHandler;

import app.listener.DemoMode;

import app.ui.event.CodeEntryAction;
import app.ui.event.CodeEntryEvent;
import app.ui.event.CodeError;
import app.ui.event.CodeFieldConfig;
import app.ui.event.MessageInfo;
import app.ui.event.ResultPair;
import app.ui.event.ResultWithConfig;
import app.ui.event.TimedRecord;

import x8.BindingsBuilder;

import z5.StepOwner;
import z5.VerificationStep;

import app.session4.SessionHint;
import app.session4.SessionLevel;

/**
 * Presenter for the code-verification screen; it renders CodeEntryEvent actions into the view and
 * drives a single active VerificationStep.
 */
public final class VerificationPresenter extends BasePresenter {
    public VerificationStep currentStep;
    public Router router;
    public UiHandler state;
    {
        // Starts with an ownerless placeholder step so setStep can always call stop() on the
        // current step without a null check.
        this.currentStep = new VerificationStep((StepOwner)null);
    }

    public VerificationPresenter(final ScreenContext screenContext) {
        super(screenContext);
        final IconRegistry icons = (IconRegistry)this.icons;
        ((SessionPresenter)this.view).backButton.setIcon(icons.getIcon("ARROW_LEFT"));
        ((SessionPresenter)this.view).backButton.setText(this.strings().backText());
        ((SessionPresenter)this.view).codeField.setMaxLength(4);
    }

    /**
     * Stops the old step before starting the new one, so at most one step runs at a time; the new
     * step becomes current before start() is called.
     */
    public final void setStep(final VerificationStep verificationStep) {
        this.currentStep.stop();
        (this.currentStep = verificationStep).start();
    }

    @Override
    public final n_2 createBindings() {
        // Builds the event bindings for the back, no-code and code-field views plus the
        // bottom-sheet close button.
        final BindingsBuilder bindingsBuilder = new BindingsBuilder(this, new RetryPolicy(28));
        final SessionPresenter sessionPresenter = (SessionPresenter)this.view;
        bindingsBuilder.bind(sessionPresenter.backButton, ViewEvent.EXIT);
        bindingsBuilder.bind(sessionPresenter.noCodeButton, ViewEvent.NO_CODE);
        bindingsBuilder.bindWithAction(sessionPresenter.codeField, ViewEvent.CODE_CHANGED, new ValueListener(8, this));
        bindingsBuilder.bindBack(sessionPresenter.bottomSheet.closeButton);
        return bindingsBuilder.build();
    }

    @Override
    public final ScreenView createView() {
        return new SessionPresenter(this);
    }

    @Override
    public final void onAction(final PresenterEvent presenterEvent) {
        // Actions are dispatched by enum ordinal, so reordering CodeEntryAction changes which case
        // handles which action.
        final CodeEntryEvent event = (CodeEntryEvent)presenterEvent;
        final LocalizedStrings localizedStrings = this.strings();
        final int action = ((CodeEntryAction)event.type).ordinal();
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
                final BottomSheet bottomSheet = ((SessionPresenter)this.view).bottomSheet;
                final ScreenBuilder screenBuilder = new ScreenBuilder(new ItemFactory(0), localizedStrings.phoneVerificationTitle());
                screenBuilder.subtitle = localizedStrings.phoneVerificationMessage();
                screenBuilder.primaryText = localizedStrings.phoneVerificationPrimary();
                screenBuilder.secondaryText = localizedStrings.phoneVerificationSecondary();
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
                final CodeFieldConfig codeFieldConfig = (CodeFieldConfig)payload;
                final SessionPresenter sessionPresenter5 = (SessionPresenter)this.view;
                sessionPresenter5.codeField.setLabel(codeFieldConfig.label);
                // Allows 0 up to length digits, so a partly typed code passes the pattern; for
                // example, length 6 gives "^[0-9]{0,6}$".
                final String format = String.format(Locale.US, "^[0-9]{0,%d}$", codeFieldConfig.length);
                final CodeField codeField = sessionPresenter5.codeField;
                codeField.validator.setPattern(format);
                // The placeholder is one 'X' per digit, so its width matches the configured
                // length; for example, length 4 gives "XXXX".
                final char[] array = new char[codeFieldConfig.length];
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
                final CarInfo phone = messageInfo.phone;
                // Unmapped channels return without changing the view.
                switch (ChannelMapper.indexOf(messageInfo.contactChannel)) {
                    default: {
                        return;
                    }
                    case 0: {
                        final SessionPresenter sessionPresenter = (SessionPresenter)this.view;
                        sessionPresenter.titleField.setText(localizedStrings.successTitle());
                        final int defaultCountryCode = PhoneConstants.defaultCountryCode;
                        final la.c_2 phoneNumberUtil = VerificationStep.phoneUtil();
                        String international;
                        try {
                            // 2 selects the international number format
                            international = phoneNumberUtil.c(phoneNumberUtil.m(phone.rawNumber()), 2);
                        } catch (Exception e) {
                            phone.owner.logger.warn("Can't format to international number: +" + phone.country.dialCode() + phone.nationalNumber);
                            international = null;
                        }
                        final String nullToEmpty = StringUtils.nullToEmpty(international);
                        final TextProperty messageField = sessionPresenter.messageField;
                        messageField.setText(nullToEmpty);
                        messageField.setStatus(DemoMode.SUCCESS);
                        final EditableProperty errorField = sessionPresenter.errorField;
                        errorField.setText(null);
                        errorField.setVisible(false);
                        return;
                    }
                    case 1: {
                        final SessionPresenter sessionPresenter2 = (SessionPresenter)this.view;
                        sessionPresenter2.titleField.setText(localizedStrings.errorTitle());
                        final TextProperty messageField2 = sessionPresenter2.messageField;
                        messageField2.setText(localizedStrings.errorMessage());
                        messageField2.setStatus(DemoMode.ERROR);
                        // The attempts count and its plural form both come from codeLength, so the
                        // wording matches the number shown.
                        final int codeLength = messageInfo.codeLength;
                        final String count = String.valueOf(codeLength);
                        final LazyHolder providers = this.providers;
                        // the quantity provider is created on first use and cached in the holder
                        final String attemptsLeft = localizedStrings.attemptsLeftMessage(count, (providers.quantityProvider = (StringProvider)ListUtils.getOrCreate(providers.quantityProvider, new ProviderFactory(providers, 4))).forCount(codeLength));
                        final EditableProperty errorField2 = sessionPresenter2.errorField;
                        errorField2.setText(attemptsLeft);
                        errorField2.setVisible(true);
                        return;
                    }
                    case 2: {
                        final SessionPresenter sessionPresenter3 = (SessionPresenter)this.view;
                        sessionPresenter3.titleField.setText(localizedStrings.blockedTitle());
                        final TextProperty messageField3 = sessionPresenter3.messageField;
                        // In the blocked state the message shows the request id and the error line
                        // is hidden.
                        messageField3.setText(messageInfo.requestId);
                        messageField3.setStatus(DemoMode.SUCCESS);
                        final EditableProperty errorField3 = sessionPresenter3.errorField;
                        errorField3.setText(null);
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
                final BottomSheet bottomSheet2 = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory = new ItemFactory(4);
                final String sessionName = localizedStrings.sessionName();
                final SessionLevel primary = SessionLevel.PRIMARY;
                final SessionHint sessionHint = new SessionHint(sessionName, primary);
                final ItemSpec itemSpec = new ItemSpec(itemFactory, sessionHint);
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
                final int indexOf = ChannelMapper.indexOf(timedRecord.count);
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
                bottomSheet2.show(new MessageModel(phoneLabel, s, itemSpec));
                return;
            }
            case 10: {
                final BottomSheet bottomSheet3 = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory2 = new ItemFactory(5);
                final String sessionName2 = localizedStrings.sessionName();
                final SessionLevel primary2 = SessionLevel.PRIMARY;
                final SessionHint sessionHint2 = new SessionHint(sessionName2, primary2);
                final ItemSpec itemSpec2 = new ItemSpec(itemFactory2, sessionHint2);
                bottomSheet3.show(new MessageModel(null, localizedStrings.loginText(), itemSpec2));
                return;
            }
            case 11: {
                final BottomSheet bottomSheet4 = ((SessionPresenter)this.view).bottomSheet;
                // Input type 513 is passed through unchanged; case 12 uses the same value.
                final RequestBuilder requestBuilder = new RequestBuilder(new ScreenTemplate(18), localizedStrings.sessionName());
                requestBuilder.subtitle = localizedStrings.verificationSubtitle();
                requestBuilder.inputType = 513;
                requestBuilder.addAction(new ItemFactory(6), localizedStrings.confirmText());
                bottomSheet4.show(requestBuilder.build());
                return;
            }
            case 12: {
                final BottomSheet bottomSheet5 = ((SessionPresenter)this.view).bottomSheet;
                final RequestBuilder requestBuilder2 = new RequestBuilder(new ScreenTemplate(19), localizedStrings.sessionName());
                requestBuilder2.subtitle = localizedStrings.verificationDetails();
                requestBuilder2.inputType = 513;
                requestBuilder2.addAction(new ItemFactory(7), localizedStrings.confirmText());
                bottomSheet5.show(requestBuilder2.build());
                return;
            }
            case 13: {
                final VerificationInfo verificationInfo = (VerificationInfo)payload;
                final BottomSheet bottomSheet6 = ((SessionPresenter)this.view).bottomSheet;
                final FormModel formModel = new FormModel();
                String s2 = null;
                Label_1062: {
                    // With no verification info or an unknown contact method the dialog subtitle
                    // is null.
                    if (verificationInfo != null) {
                        final ContactMethod contactMethod = verificationInfo.contactMethod;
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
                formModel.subtitle = s2;
                formModel.title = localizedStrings.dialogTitle();
                formModel.addLine(new ItemFactory(8), localizedStrings.skipText());
                formModel.addAction(new ItemFactory(9), localizedStrings.confirmText());
                bottomSheet6.show(formModel.build());
                return;
            }
            case 14: {
                final ResultPair resultPair = (ResultPair)payload;
                final BottomSheet bottomSheet7 = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory3 = new ItemFactory(1);
                final String sessionName3 = localizedStrings.sessionName();
                final SessionLevel primary3 = SessionLevel.PRIMARY;
                final SessionHint sessionHint3 = new SessionHint(sessionName3, primary3);
                final ItemSpec itemSpec3 = new ItemSpec(itemFactory3, sessionHint3);
                final VerificationInfo first2 = resultPair.first;
                String s3 = null;
                Label_1230: {
                    if (first2 != null) {
                        final ContactMethod contactMethod2 = first2.contactMethod;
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
                bottomSheet7.show(new MessageModel(s3, localizedStrings.conflictMessage(second.profileType, second.companyName), itemSpec3));
                return;
            }
            case 15: {
                final ResultWithConfig resultWithConfig = (ResultWithConfig)payload;
                final BottomSheet bottomSheet8 = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory4 = new ItemFactory(2);
                final String sessionName4 = localizedStrings.sessionName();
                final SessionLevel primary4 = SessionLevel.PRIMARY;
                final SessionHint sessionHint4 = new SessionHint(sessionName4, primary4);
                final ItemSpec itemSpec4 = new ItemSpec(itemFactory4, sessionHint4);
                final String codeTitle = localizedStrings.codeTitle();
                final VerificationInfo first3 = resultWithConfig.first;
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
                                        final ContactMethod contactMethod3 = first3.contactMethod;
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
                                final ContactMethod contactMethod4 = first3.contactMethod;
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
                bottomSheet8.show(new MessageModel(codeTitle, text, itemSpec4));
                return;
            }
            case 16: {
                final ContactInfo contactInfo = (ContactInfo)payload;
                final BottomSheet bottomSheet9 = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory5 = new ItemFactory(3);
                final String sessionName5 = localizedStrings.sessionName();
                final SessionLevel primary5 = SessionLevel.PRIMARY;
                final SessionHint sessionHint5 = new SessionHint(sessionName5, primary5);
                final ItemSpec itemSpec5 = new ItemSpec(itemFactory5, sessionHint5);
                final String title = ContactFormatter.title(contactInfo, localizedStrings);
                final String subtitle = ContactFormatter.subtitle(contactInfo, localizedStrings);
                bottomSheet9.show(new MessageModel(title, subtitle, itemSpec5));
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
    public final void onEvent(final CodeEntryEvent event) {
        final Object payload = event.payload;
        switch (((CodeEntryAction)event.type).ordinal()) {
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
