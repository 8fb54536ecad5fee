/*
 * Runs the code-verification screen. The constructor prepares the back button and a four-digit
 * code field, createBindings turns clicks, code edits and bottom-sheet answers into typed actions,
 * and onAction renders each CodeEntryEvent into field changes or a bottom-sheet dialog. Ordinals
 * 0, 2, 3 and 8 leave onAction's switch with break and go on to onEvent, which decides whether to
 * replace or resume the running Step; every other ordinal returns from onAction. currentStep is
 * the state the two share.
 */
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
        // Starts as a Step with no owner so the first setStep call has something to stop; without
        // it currentStep would be null and stop() would fail.
        this.currentStep = new Step((StepOwner)null);
    }

    /**
     * The casts assume this.view holds the SessionPresenter that createView returns. The maximum
     * length of 4 is only the starting limit; a CodeInput action (ordinal 5) replaces it with the
     * length its payload carries.
     */
    public VerificationPresenter(final ScreenContext screenContext) {
        super(screenContext);
        final IconRegistry icons = (IconRegistry)this.icons;
        ((SessionPresenter)this.view).backButton.setIcon(icons.getIcon("ARROW_LEFT"));
        ((SessionPresenter)this.view).backButton.setDescription(this.strings().backLabel());
        ((SessionPresenter)this.view).codeField.setMaxLength(4);
    }

    /**
     * The old step is stopped before the new one is stored and started, so it is not left running
     * alongside its replacement. For SessionStepTask, onEvent builds the new step from the one it
     * replaces.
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
        // Edits of the code field are bound through a ValueListener that holds this presenter and
        // reach it as CODE_CHANGED actions.
        bindingsBuilder.bindEvent(sessionPresenter.codeField.events, ScreenActionType.CODE_CHANGED, new ValueListener(8, this));
        bindingsBuilder.bindObservable(sessionPresenter.bottomSheet.events.q(new SheetAnswers()));
        return bindingsBuilder.build();
    }

    @Override
    public final Object createView() {
        // The presenter passes itself to the view; the rest of this class reads the view back by
        // casting this.view to SessionPresenter.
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
        // Cases that end in break (0, 2, 3 and 8) continue to onEvent after the switch. All other
        // cases, including the default, return, so their actions never reach onEvent.
        switch (action) {
            case 0: {
                // A true payload disables the code field and keeps its text; false re-enables it
                // and clears it. onEvent then reads the same flag: true installs a new
                // SessionStepTask, false resumes the current step.
                final boolean booleanValue = (Boolean)payload;
                final SessionPresenter screen = (SessionPresenter)this.view;
                screen.codeField.setEnabled(!booleanValue);
                if (!booleanValue) {
                    screen.codeField.clear();
                }
                break;
            }
            case 1: {
                final DialogComponent bottomSheet = ((SessionPresenter)this.view).bottomSheet;
                // Each dialog button in this switch is built from a distinct ItemFactory index,
                // from 0 here to 9 in case 13.
                final MessageDialogBuilder screenBuilder = new MessageDialogBuilder(new ItemFactory(0), localizedStrings.phoneVerificationTitle());
                screenBuilder.message = localizedStrings.phoneVerificationMessage();
                screenBuilder.positiveText = localizedStrings.phoneVerificationPrimary();
                screenBuilder.negativeText = localizedStrings.phoneVerificationSecondary();
                screenBuilder.icon = ((IconRegistry)this.icons).getIcon("IC_PHONE_VERIFICATION");
                bottomSheet.show(screenBuilder.build());
                return;
            }
            // These ordinals change nothing on screen here; they pass straight on to onEvent.
            case 2:
            case 3:
            case 8:
                break;
            case 5: {
                final CodeInput codeFieldConfig = (CodeInput)payload;
                final SessionPresenter screen = (SessionPresenter)this.view;
                screen.codeField.setLabel(codeFieldConfig.code);
                // The pattern accepts zero up to codeLength digits, so a partly typed or empty
                // code still validates. For codeLength 6 it is ^[0-9]{0,6}$, the limit becomes 6
                // and the text XXXXXX. Clearing the helper text removes an error left by case 6.
                final String format = String.format(Locale.US, "^[0-9]{0,%d}$", codeFieldConfig.codeLength);
                final CodeField codeField = screen.codeField;
                codeField.validator.setPattern(format);
                // The field takes as many digits as the server's code has.
                codeField.setMaxLength(codeFieldConfig.codeLength);
                final char[] array = new char[codeFieldConfig.codeLength];
                Arrays.fill(array, 'X');
                codeField.setText(new String(array));
                codeField.setHelperText(null);
                return;
            }
            case 6: {
                // Only CodeError ordinal 2 shows the too-many-attempts text; every other error
                // ordinal shows the invalid-code text.
                final String text = ((CodeError)payload).ordinal() != 2 ? this.strings().invalidCodeText() : this.strings().tooManyAttemptsText();
                ((SessionPresenter)this.view).codeField.setHelperText(text);
                return;
            }
            case 7: {
                final MessageInfo messageInfo = (MessageInfo)payload;
                final PhoneNumber phone = messageInfo.phone;
                // ContactChannels.indexOf picks the branch: 0 shows the formatted number as a
                // success, 1 an error with a remaining count, and 2 the request id. Any other
                // index leaves the screen unchanged. Every branch returns, so none falls into case
                // 9.
                switch (ContactChannels.indexOf(messageInfo.contactChannel)) {
                    default: {
                        return;
                    }
                    case 0: {
                        final SessionPresenter screen = (SessionPresenter)this.view;
                        screen.titleField.setValue(localizedStrings.successTitle());
                        final int defaultCountryCode = PhoneConstants.defaultCountryCode;
                        final com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil = Step.phoneUtil();
                        String international;
                        try {
                            // Parsing with a null default region only works when the number starts
                            // with a plus and country code. Otherwise the parse throws, a warning
                            // is logged and the message shows an empty string through nullToEmpty.
                            international = phoneNumberUtil.format(phoneNumberUtil.parse(phone.getNumber(), null), com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                        } catch (Exception e) {
                            this.logger.warn("Can't format to international number: +" + phone.country.dialCode() + phone.nationalNumber);
                            international = null;
                        }
                        final String nullToEmpty = StringUtils.nullToEmpty(international);
                        final TextProperty messageField = screen.messageField;
                        messageField.setValue(nullToEmpty);
                        messageField.setStyle(DemoMode.SUCCESS);
                        final EditableProperty errorField = screen.errorField;
                        // The error line is cleared and hidden so a count shown by the error
                        // branch does not linger after success.
                        errorField.setValue(null);
                        errorField.setVisible(false);
                        return;
                    }
                    case 1: {
                        final SessionPresenter screen = (SessionPresenter)this.view;
                        screen.titleField.setValue(localizedStrings.errorTitle());
                        final TextProperty messageField = screen.messageField;
                        messageField.setValue(localizedStrings.errorMessage());
                        messageField.setStyle(DemoMode.ERROR);
                        // messageInfo.codeLength is used twice: as the number text and as the
                        // count that picks the quantity wording. A value of 2 passes "2" together
                        // with the provider's wording for 2.
                        final int codeLength = messageInfo.codeLength;
                        final String count = String.valueOf(codeLength);
                        final LazyHolder providers = this.providers;
                        // the quantity provider is created on first use and cached in the holder
                        final String attemptsLeft = localizedStrings.attemptsLeftMessage(count, (providers.quantityProvider = (StringProvider)ListUtils.getOrCreate(providers.quantityProvider, new ProviderFactory(providers, 4))).forCount(codeLength));
                        final EditableProperty errorField = screen.errorField;
                        errorField.setValue(attemptsLeft);
                        errorField.setVisible(true);
                        return;
                    }
                    case 2: {
                        final SessionPresenter screen = (SessionPresenter)this.view;
                        screen.titleField.setValue(localizedStrings.blockedTitle());
                        final TextProperty messageField = screen.messageField;
                        // Unlike the other branches, the message shows the request id as given,
                        // styled like the success case.
                        messageField.setValue(messageInfo.requestId);
                        messageField.setStyle(DemoMode.SUCCESS);
                        final EditableProperty errorField = screen.errorField;
                        errorField.setValue(null);
                        errorField.setVisible(false);
                        return;
                    }
                }
            }
            case 9: {
                final TimedRecord timedRecord = (TimedRecord)payload;
                // The timestamp is formatted once and inserted into whichever channel text is
                // chosen below.
                final String time = this.formatter().format(timedRecord.timestamp);
                final DialogComponent bottomSheet = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory = new ItemFactory(4);
                final String sessionName = localizedStrings.sessionName();
                final ButtonStyle primary = ButtonStyle.PRIMARY;
                final ButtonSpec sessionHint = new ButtonSpec(sessionName, primary);
                final ButtonAction itemSpec = new ButtonAction(itemFactory, sessionHint);
                final ContactMethod source = timedRecord.source;
                String phoneLabel = null;
                // The labeled block acts as a switch: a PHONE or EMAIL source sets the title and
                // breaks out, while a null or any other source falls through to a null title.
                Label_0678: {
                    if (source != null) {
                        if (source == ContactMethod.PHONE) {
                            phoneLabel = localizedStrings.phoneLabel();
                            break Label_0678;
                        }
                        if (source == ContactMethod.EMAIL) {
                            phoneLabel = localizedStrings.emailLabel();
                            break Label_0678;
                        }
                    }
                    phoneLabel = null;
                }
                // The channel index picks the body text, each with the formatted time: 0 the SMS
                // text, 1 the call text, 2 the email text. Any other index leaves the body null.
                final int indexOf = ContactChannels.indexOf(timedRecord.count);
                String s = null;
                Label_0736: {
                    if (indexOf != 0) {
                        if (indexOf != 1) {
                            if (indexOf != 2) {
                                s = null;
                            }
                            else {
                                s = localizedStrings.emailText(time);
                            }
                            break Label_0736;
                        }
                        s = localizedStrings.callText(time);
                        break Label_0736;
                    }
                    s = localizedStrings.smsText(time);
                }
                bottomSheet.show(new MessageDialog(phoneLabel, s, itemSpec));
                return;
            }
            case 10: {
                final DialogComponent bottomSheet = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory = new ItemFactory(5);
                final String sessionName = localizedStrings.sessionName();
                final ButtonStyle primary = ButtonStyle.PRIMARY;
                final ButtonSpec sessionHint = new ButtonSpec(sessionName, primary);
                final ButtonAction itemSpec = new ButtonAction(itemFactory, sessionHint);
                // This dialog has no title, only the login text and the primary button from
                // ItemFactory(5).
                bottomSheet.show(new MessageDialog(null, localizedStrings.loginText(), itemSpec));
                return;
            }
            case 11: {
                final DialogComponent bottomSheet = ((SessionPresenter)this.view).bottomSheet;
                // Cases 11 and 12 build the same input dialog and differ only in the
                // ScreenTemplate number, the message text and the ItemFactory index of the confirm
                // button.
                final InputDialogBuilder requestBuilder = new InputDialogBuilder(new ScreenTemplate(18), localizedStrings.sessionName());
                requestBuilder.message = localizedStrings.verificationSubtitle();
                requestBuilder.inputType = 513;
                requestBuilder.addButton(new ItemFactory(6), localizedStrings.confirmText());
                bottomSheet.show(requestBuilder.build());
                return;
            }
            case 12: {
                final DialogComponent bottomSheet = ((SessionPresenter)this.view).bottomSheet;
                final InputDialogBuilder requestBuilder = new InputDialogBuilder(new ScreenTemplate(19), localizedStrings.sessionName());
                requestBuilder.message = localizedStrings.verificationDetails();
                requestBuilder.inputType = 513;
                requestBuilder.addButton(new ItemFactory(7), localizedStrings.confirmText());
                bottomSheet.show(requestBuilder.build());
                return;
            }
            case 13: {
                final VerificationStatus verificationInfo = (VerificationStatus)payload;
                final DialogComponent bottomSheet = ((SessionPresenter)this.view).bottomSheet;
                final DialogBuilder formModel = new DialogBuilder();
                String message = null;
                // A null status or a method other than EMAIL or PHONE leaves the dialog without a
                // message.
                Label_1062: {
                    if (verificationInfo != null) {
                        final ContactMethod contactMethod = verificationInfo.method;
                        if (ContactMethod.EMAIL == contactMethod) {
                            message = localizedStrings.emailValue();
                            break Label_1062;
                        }
                        if (ContactMethod.PHONE == contactMethod) {
                            message = localizedStrings.phoneValue();
                            break Label_1062;
                        }
                    }
                    message = null;
                }
                formModel.message = message;
                formModel.title = localizedStrings.dialogTitle();
                // Skip goes in as an added button and confirm as the negative one, each with its
                // own ItemFactory index, 8 and 9.
                formModel.addButton(new ItemFactory(8), localizedStrings.skipText());
                formModel.setNegativeButton(new ItemFactory(9), localizedStrings.confirmText());
                bottomSheet.show(formModel.build());
                return;
            }
            case 14: {
                final ResultPair resultPair = (ResultPair)payload;
                final DialogComponent bottomSheet = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory = new ItemFactory(1);
                final String sessionName = localizedStrings.sessionName();
                final ButtonStyle primary = ButtonStyle.PRIMARY;
                final ButtonSpec sessionHint = new ButtonSpec(sessionName, primary);
                final ButtonAction itemSpec = new ButtonAction(itemFactory, sessionHint);
                final VerificationStatus verificationInfo = resultPair.first;
                String title = null;
                // Same method-to-title choice as case 13, with a null title for a missing status
                // or another method.
                Label_1230: {
                    if (verificationInfo != null) {
                        final ContactMethod contactMethod = verificationInfo.method;
                        if (ContactMethod.EMAIL == contactMethod) {
                            title = localizedStrings.emailValue();
                            break Label_1230;
                        }
                        if (ContactMethod.PHONE == contactMethod) {
                            title = localizedStrings.phoneValue();
                            break Label_1230;
                        }
                    }
                    title = null;
                }
                final Conflict second = resultPair.second;
                // resultPair.second is read without a check, so this case requires a non-null
                // Conflict; its profile type and company name fill the conflict message.
                bottomSheet.show(new MessageDialog(title, localizedStrings.conflictMessage(second.profileType, second.companyName), itemSpec));
                return;
            }
            case 15: {
                final ResultWithConfig resultWithConfig = (ResultWithConfig)payload;
                final DialogComponent bottomSheet = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory = new ItemFactory(2);
                final String sessionName = localizedStrings.sessionName();
                final ButtonStyle primary = ButtonStyle.PRIMARY;
                final ButtonSpec sessionHint = new ButtonSpec(sessionName, primary);
                final ButtonAction itemSpec = new ButtonAction(itemFactory, sessionHint);
                final String codeTitle = localizedStrings.codeTitle();
                final VerificationStatus verificationInfo = resultWithConfig.first;
                // The hint follows the ordinal of resultWithConfig.second, which must be non-null.
                // Ordinal 1 gives the code-sent hint and 2 and 4 the fallback hint. Ordinal 3
                // gives the email or phone again hint, and 5 the email or phone help, both chosen
                // by the status's method. Ordinal 0, ordinals above 5, or 3 and 5 with a null
                // status or another method end at text = null. For example, ordinal 3 with a PHONE
                // status yields the phone again hint.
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
                                    if (verificationInfo != null) {
                                        final ContactMethod contactMethod = verificationInfo.method;
                                        if (ContactMethod.EMAIL == contactMethod) {
                                            text = localizedStrings.emailHelp();
                                            break Label_1434;
                                        }
                                        if (ContactMethod.PHONE == contactMethod) {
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
                            else if (verificationInfo != null) {
                                final ContactMethod contactMethod = verificationInfo.method;
                                if (ContactMethod.EMAIL == contactMethod) {
                                    text = localizedStrings.emailAgainHint();
                                    break Label_1434;
                                }
                                if (ContactMethod.PHONE == contactMethod) {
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
                bottomSheet.show(new MessageDialog(codeTitle, text, itemSpec));
                return;
            }
            case 16: {
                final ErrorMessage contactInfo = (ErrorMessage)payload;
                final DialogComponent bottomSheet = ((SessionPresenter)this.view).bottomSheet;
                final ItemFactory itemFactory = new ItemFactory(3);
                final String sessionName = localizedStrings.sessionName();
                final ButtonStyle primary = ButtonStyle.PRIMARY;
                final ButtonSpec sessionHint = new ButtonSpec(sessionName, primary);
                final ButtonAction itemSpec = new ButtonAction(itemFactory, sessionHint);
                // ConditionsTexts builds both the title and the message from the same ErrorMessage
                // and the localized strings.
                final String title = ConditionsTexts.title(contactInfo, localizedStrings);
                final String subtitle = ConditionsTexts.message(contactInfo, localizedStrings);
                bottomSheet.show(new MessageDialog(title, subtitle, itemSpec));
                return;
            }
            default:
                return;
        }
        // The view is already updated for this action by the time onEvent decides whether to
        // change the step.
        this.onEvent(event);
    }

    /**
     * Picks the Step for an action. For ordinals 0 and 8, a true payload installs a
     * SessionStepTask built on the current step, with first int 0 or 1 respectively. A false
     * payload instead breaks out and resumes the current step. Ordinal 2 installs a
     * RestartTimerTask and 3 a StartSessionTask; any other ordinal returns without touching the
     * step.
     */
    public final void onEvent(final BaseAction event) {
        final Object payload = event.payload;
        switch (((CodeEntryEvent)event.eventType).ordinal()) {
            case 8: {
                if ((Boolean)payload) {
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
                // The payload must be a Long here; any other type fails the cast.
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
        // Only a false payload for ordinal 0 or 8 reaches this line, so the step left in place
        // carries on instead of being replaced.
        this.currentStep.resume();
    }
}
