/*
 * Drives a card-entry form: each text or date edit stores one field and recomputes whether the add
 * button is enabled, and each focus change validates that field. Adding sets the controller
 * working and, once formConfig is set and nothing else is in flight, sends the card data to the
 * loaded gateways through CardSyncService. The returned card results go through onPaymentsUpdated,
 * which records accepted cards, queues cards awaiting 3-D Secure in pendingTracker, collects
 * gateways to retry and builds the message shown. Verified 3-D Secure cards come back through
 * updatePendingPayment, which merges them into the tracker's results. The form state lives in
 * public fields that every check and emit reads, so a value must be stored before
 * updateAddCardEnabled or showCardholderInfo runs.
 */
package app.addcard;

import androidx.appcompat.widget.j3_2;

import app.analytics.Analytics;
import app.api.ApiPaymentAccount;
import app.api.ApiPaymentError;
import app.api.PaymentErrorType;
import app.api.PaymentFailureReason;
import api.PaymentGateway;
import app.api.PaymentValidationStatus;
import api.ToStringWrapper;
import args.ScreenArgs;
import card.CardResult;
import card.FormConfig;
import cardactions.CardAction;
import cardactions.CardActionType;
import cardcheck.CardValidator;
import app.cardlist.BaseCardsPresenter;
import cards.CardsPresenter;
import payment.ui.CardInputHolder;
import app.messages2.BrandConfig;
import config.BrandMode;
import config.ScheduledJobsEmptyHolder;
import controllers.ControllerProvider;
import controllers.NavigationConsumer;
import md.MessageWriter;
import app.rx.PaymentModule;
import app.ui.event.CardEvent;
import event.CardholderInfo;
import app.ui.event.LabeledFlag;
import app.ui.event.PostalCodeInfo;
import app.ui.event.Token;
import gateways.GatewayStore;
import handlers.ControllerBase;
import handlers.CountryLookup;
import app.handlers.PresenterBase;
import id.NonEmptyFilter;
import locale.LocalizedStrings;
import app.session4.ResultMapper;
import messages.EntityId;
import nav.Navigation;
import navigator.AppNavigator;
import patterns.EmailPatterns;
import paydeps.PaymentDependencies;
import app.payment2.SyncFilter;
import app.payment2.CardSyncService;
import app.payment2.CardInfoConsumer;
import app.payment2.SessionHolder;
import permissions.Permission;
import phone.CountryCodeEntry;
import phone.PhoneNumber;
import phonecode.CountryCode;
import phonecode.PhoneNumberService;
import phonedeps.PhoneDependencies;
import query.SwitchBiFunction;
import retry.RetryPolicy;
import routing.Destination;
import app.session4.DialogButton;
import app.session4.Listener;
import rxops.MappedSingle;
import app.core.Action;
import ui.ScreenState;
import screen.StateHost;
import screens.AddCreditCardScreen;
import session.SessionStore;
import app.storage.SettingsStore;
import strings.Texts;
import tasks.DelayedAction;
import util.StringUtils;
import tracking.AttemptProperties;
import tracking.MessageProperties;
import data.Pair;
import app.checks.Checks;
import app.lists.ListUtils;
import app.log.ErrorLog;
import validation.ValidationError;

import io.reactivex.rxjava3.core.u;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.internal.operators.maybe.o;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Controller of the add-card screen: validates the card form and submits the card
 * to the allowed payment gateways.
 */
public abstract class AddCreditCardController extends PresenterBase {

    /**
     * Case-insensitive; a code must start and end with a letter or digit, with up to ten letters,
     * digits, hyphens or spaces between, so 2 to 12 characters in all. "SW1A 1AA" and "12345-6789"
     * match; "A" (too short) and "1234-" (ends in a hyphen) do not. It is applied only when
     * formConfig requires a postal code.
     */
    public static final Pattern POSTAL_CODE_PATTERN = Pattern.compile("(?i)^[a-z0-9][a-z0-9\\- ]{0,10}[a-z0-9]$");
    /**
     * True when the screen was not opened from settings; passed to Analytics.withRegPrefix for
     * each tracked event.
     */
    public final boolean notFromSettings;
    /**
     * Null when the constructor got a null or empty list, so loadCards in onScreenShown receives
     * null rather than an empty list.
     */
    public final List allowedGatewayIds;
    /**
     * Starts the lookup flows of cases 18 and 25 with a CountryLookup; built from scope, args and
     * the host's navigation.
     */
    public final ControllerProvider cardSubmitter;
    /**
     * Tracks 3-D Secure cards by account id across waiting, openIds, seenIds and results; an id in
     * any of them counts as known in onPaymentsUpdated, and submitCard clears all of them before
     * each submission.
     */
    public final j3_2 pendingTracker;
    public CardSyncService cardService;
    public PhoneNumberService cardRepository;
    public u cardStream;
    public FormConfig formConfig;
    /**
     * True while a submission runs; it blocks a second submit in case 0 and keeps the add button
     * off.
     */
    public boolean working;
    /**
     * Set by the add-later action just before dismiss.
     */
    public boolean addLater;

    /**
     * The in-flight submission from submitCard; disposed and cleared by the cancel action, and
     * checked by submitWhenReady before a new one starts.
     */
    public io.reactivex.rxjava3.disposables.c_2 subscription;
    /**
     * The country sent with the card; initialised from cardRepository's session in the
     * constructor.
     */
    public CountryCode countryCode;
    /**
     * The prefix used to parse phoneNumber; refreshed from the session in onScreenShown.
     */
    public CountryCode phoneCode;
    public String cardNumber, cvv,
            postalCode, cardholderName,
            email, documentNumber,
            city, streetAddress,
            payerName, phoneNumber;
    /**
     * Submissions since the last fresh add: submitWhenReady resets it to 0, each submitCard adds
     * 1, and onPaymentsUpdated resubmits only while it is below 3, so one add makes at most three
     * submissions (the first plus two retries).
     */
    public short retryCount;
    /**
     * First is the expiry month and second the year, as submitCard reads them; null until the
     * expiry action stores one.
     */
    public Pair expiryDate;
    /**
     * Counts add presses for the attempt property sent with each Card_AddCard event.
     */
    public int addCardAttempts;
    /**
     * Text and outcome read by showMessage; kept in fields so later calls show the same message
     * again.
     */
    public String message;
    public boolean messageSuccess;
    /**
     * Set once a result is accepted with no gateway left to retry and no 3-D Secure card waiting.
     */
    public boolean cardAccepted;
    /**
     * Only ever set to true in this class; then updateAddCardEnabled keeps the add button off and
     * DISABLE_INPUT locks the form.
     */
    public boolean inputDisabled;
    /**
     * The last accepted card of the latest result list; cleared at the start of each
     * onPaymentsUpdated.
     */
    public CardResult acceptedCard;
    /**
     * Passed to each CardValidator.isValidExpiry call.
     */
    public final MessageWriter clock;

    /**
     * The instance must be an AddCreditCardScreen, since the constructor casts this and sets the
     * services through that reference; any throwable from setup is rethrown unchanged through
     * sneakyThrow.
     */
    public AddCreditCardController(ScreenArgs args, List list) {
        super(args);
        try {
            AddCreditCardScreen screen = (AddCreditCardScreen) this;
            pendingTracker = new j3_2(screen);
            // A card waiting for 3-D Secure opens its page (SwitchConsumer 4) with the page's child,
            // whose result (the verified card) updates it; once none waits, the results go on.
            pendingTracker.show = child -> {
                Card3DSecurePage page = new Card3DSecurePage((CardResult) child, (events.ScreenHost) context);
                pendingTracker.shownSubscription = page.resultSubject.subscribe(
                        card -> updatePendingPayment((CardResult) card), null, null);
                new app.dialog2.SwitchConsumer(4, pendingTracker).accept(page.start());
            };
            pendingTracker.done = results -> onPaymentsUpdated((List) results);
            clock = new MessageWriter(6);
            cardAccepted = false;
            // Payment and phone services come from the component's PaymentModule; cardService,
            // cardRepository, cardStream and sessionHolder are assigned through the screen
            // reference, which is this same object.
            PaymentModule module = ((CardsPresenter) screen.getComponent()).paymentModule;
            PaymentDependencies paymentDependencies = (PaymentDependencies) module.paymentDependencies;
            screen.cardService = new CardSyncService(paymentDependencies.paymentApi(), new RetryPolicy(5, 0),
                    new MessageWriter(9, (SettingsStore) paymentDependencies.settingsProvider.get()),
                    (GatewayStore) paymentDependencies.gatewayStoreProvider.get());
            PhoneDependencies phoneDependencies = (PhoneDependencies) module.phoneDependencies;
            PhoneNumberService phoneNumberService = (PhoneNumberService) phoneDependencies.phoneNumberServiceProvider.get();
            Checks.checkNotNull(phoneNumberService);
            screen.cardRepository = phoneNumberService;
            u activePayments = phoneDependencies.observeActivePayments();
            Checks.checkNotNull(activePayments);
            screen.cardStream = activePayments;
            screen.sessionHolder = new SessionHolder((SessionStore) paymentDependencies.sessionStoreProvider.get());

            resultMapper = new SwitchBiFunction(16);

            // message and messageSuccess are stored as well, so the showMessage call at the end of
            // the constructor keeps showing the no-gateways text.
            if (list == null) {
                ErrorLog.warn("No allowed paymentGateway ids passed to AddCreditCardController.");
                String text = getStrings().noPaymentGateways();
                this.messageSuccess = false;
                this.message = text;
                showMessage();
            }
            // Only the first null id is reported, since the loop breaks on it; the list itself is
            // kept with its nulls.
            if (ListUtils.isNotEmpty(list)) {
                for (Object gatewayId : list) {
                    if (gatewayId == null) {
                        ErrorLog.report(new NullPointerException("No allowed paymentGateway id (null) passed to AddCreditCardController."));
                        break;
                    }
                }
            }
            // Example: null gives null, an empty list gives null, and [a, b] keeps the same list.
            this.allowedGatewayIds = list == null || list.isEmpty() ? null : list;

            this.notFromSettings = !((ScheduledJobsEmptyHolder) ((CardsPresenter) getComponent()).launchState).fromSettings;

            // Needs cardRepository, which is assigned above, so this line must stay after it.
            this.countryCode = this.cardRepository.getSession();

            cardSubmitter = new ControllerProvider(scope, args, (Navigation) host.navigation);

            // The title is shown in full only outside the settings flow.
            boolean fromSettings = ((ScheduledJobsEmptyHolder) ((CardsPresenter) getComponent()).launchState).fromSettings;
            // The initial emits run while formConfig is still null, so the postal and cardholder
            // sections start with no field marked required.
            emit(CardEvent.SHOW_FULL_TITLE, !fromSettings);
            emit(CardEvent.SHOW_PROGRESS, this.working);
            emit(CardEvent.ALLOW_SKIP, Boolean.FALSE);
            showPostalCode();
            showCardholderInfo();
            updateAddCardEnabled();
            showMessage();
            emit(CardEvent.DISABLE_INPUT, this.inputDisabled);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ScreenState createScreenState(StateHost stateHost) {
        return new CardInputHolder(stateHost);
    }

    @Override
    public final Destination getDestination() {
        if (acceptedCard == null) {
            boolean addLater = this.addLater;
        }
        return nextDestination;
    }

    @Override
    public final void handleAction(Action rawAction) {
        // Payloads differ by type: text edits carry a String, expiry a Pair, and the focus cases a
        // Boolean that suppresses validation while true.
        Action action = (CardAction) rawAction;
        Object payload = action.payload;
        switch (((CardActionType) action.type).ordinal()) {
            // Ignored while working, so a repeated submit cannot start a second submission.
            case 0:
                if (!this.working) {
                    submit();
                }
                return;
            case 1:
                Analytics.trackEvent(Analytics.withRegPrefix("Card_AddLater", this.notFromSettings));
                this.addLater = true;
                dismiss();
                return;
            case 2: {
                // setWorking(true) must come first, because submitWhenReady does nothing unless
                // working is already true.
                setWorking(true);
                int attempts = ++this.addCardAttempts;
                Analytics.trackEventWithProperties(Analytics.withRegPrefix("Card_AddCard", this.notFromSettings),
                        new AttemptProperties(attempts, 0));
                submitWhenReady();
                return;
            }
            case 3:
                trackAction(true, "scanCardClicked");
                Analytics.trackEvent(Analytics.withRegPrefix("Card_Scan", this.notFromSettings));
                this.host.permissions().request(Permission.CAMERA, new PermissionCallback(this, 0), null,
                        new PermissionCallback(this, 1));
                return;
            case 4:
                // Edits only store the value and recompute the add button; errors wait for the
                // focus action of the same field.
                this.cardNumber = (String) payload;
                updateAddCardEnabled();
                return;
            case 5:
                // An empty number reports NUMBER_REQUIRED and a non-empty invalid one
                // NUMBER_INVALID, both only after focus leaves.
                notifyValidation((Boolean) payload, StringUtils.isBlank(cardNumber),
                        CardValidator.isValidCardNumber(cardNumber), ValidationError.NUMBER_REQUIRED,
                        ValidationError.NUMBER_INVALID);
                return;
            case 6:
                this.expiryDate = (Pair) payload;
                updateAddCardEnabled();
                return;
            case 7:
                notifyValidation((Boolean) payload, this.expiryDate == null,
                        CardValidator.isValidExpiry(expiryDate, clock), ValidationError.EXPIRE_DATE_REQUIRED,
                        ValidationError.EXPIRE_DATE_INVALID);
                return;
            case 8:
                this.cvv = (String) payload;
                updateAddCardEnabled();
                return;
            case 9: {
                boolean booleanValue = (Boolean) payload;
                boolean v = StringUtils.isBlank(this.cvv);
                String str = this.cvv;
                // Only the length is checked: "123" and "1234" pass, "12" and "12345" get
                // CVV_INVALID.
                boolean z = str != null && (str.length() == 4 || str.length() == 3);
                notifyValidation(booleanValue, v, z, ValidationError.CVV_REQUIRED,
                        ValidationError.CVV_INVALID);
                return;
            }
            case 10:
                // Trimmed to null, so a blank entry counts as missing in the required checks of
                // updateAddCardEnabled.
                this.postalCode = StringUtils.trimToNull((String) payload);
                updateAddCardEnabled();
                return;
            case 11: {
                boolean booleanValue22 = (Boolean) payload;
                boolean v22 = StringUtils.isBlank(this.postalCode);
                String postal = this.postalCode;
                FormConfig config = this.formConfig;
                // With no formConfig or no postal requirement any non-empty value passes;
                // otherwise it must match POSTAL_CODE_PATTERN.
                boolean postalCodeValid = !(config != null && config.postalCodeRequired
                        && (postal == null || !POSTAL_CODE_PATTERN.matcher(postal).matches()));
                notifyValidation(booleanValue22, v22, postalCodeValid, ValidationError.POSTAL_CODE_REQUIRED,
                        ValidationError.POSTAL_CODE_INVALID);
                return;
            }
            case 12:
                this.cardholderName = StringUtils.trimToNull((String) payload);
                updateAddCardEnabled();
                return;
            case 13:
                // Name, document, city, street and payer name have a required check only, with no
                // format rule.
                notifyIfInvalid((Boolean) payload, StringUtils.isBlank(cardholderName), ValidationError.NAME_REQUIRED);
                return;
            case 14:
                this.email = StringUtils.trimToNull((String) payload);
                updateAddCardEnabled();
                return;
            case 15: {
                boolean booleanValue7 = (Boolean) payload;
                boolean v7 = StringUtils.isBlank(email);
                notifyValidation(booleanValue7, v7, isValidEmail(this.email), ValidationError.EMAIL_REQUIRED,
                        ValidationError.EMAIL_INVALID);
                return;
            }
            case 16:
                this.documentNumber = StringUtils.trimToNull((String) payload);
                updateAddCardEnabled();
                return;
            case 17:
                notifyIfInvalid((Boolean) payload, StringUtils.isBlank(documentNumber), ValidationError.DNI_REQUIRED);
                return;
            case 18: {
                CountryCode code = this.countryCode;
                // The lookup is seeded with the selected country's code, or null when countryCode
                // is null, together with getCountry(); its result goes to ControllerConsumer(this,
                // 0).
                String selectedCode = code != null ? ((CountryCodeEntry) code).code : null;
                final ControllerProvider provider = this.cardSubmitter;
                String country = getCountry();
                io.reactivex.rxjava3.core.i_2 request = provider.run(this,
                        new CountryLookup(provider, selectedCode, country, 1),
                        new NavigationConsumer(provider, 0));
                this.disposables.e(new io.reactivex.rxjava3.disposables.c_2[] {
                        new o(request, new NonEmptyFilter(6), 1).subscribe(new ControllerConsumer(this, 0)) });
                return;
            }
            case 19:
                city = StringUtils.trimToNull((String) payload);
                updateAddCardEnabled();
                return;
            case 20:
                notifyIfInvalid((Boolean) payload,
                        StringUtils.isBlank(city),
                        ValidationError.CITY_REQUIRED);
                return;
            case 21:
                streetAddress = StringUtils.trimToNull((String) payload);
                updateAddCardEnabled();
                return;
            case 22:
                notifyIfInvalid((Boolean) payload,
                        StringUtils.isBlank(streetAddress),
                        ValidationError.STREET_ADDRESS_1_REQUIRED);
                return;
            case 23:
                payerName = StringUtils.trimToNull((String) payload);
                updateAddCardEnabled();
                return;
            case 24:
                notifyIfInvalid((Boolean) payload,
                        StringUtils.isBlank(payerName),
                        ValidationError.PAYER_NAME_REQUIRED);
                return;
            case 25: {
                // Same flow as case 18 but seeded with phoneCode's code, and its result goes to
                // ControllerConsumer(this, 1); phoneCode must be non-null here.
                String phoneSession = ((CountryCodeEntry) this.phoneCode).code;
                String country = getCountry();
                final ControllerProvider provider = this.cardSubmitter;
                io.reactivex.rxjava3.core.i_2 request = provider.run(this,
                        new CountryLookup(provider, phoneSession, country, 1),
                        new NavigationConsumer(provider, 0));
                this.disposables.e(new io.reactivex.rxjava3.disposables.c_2[] {
                        new o(request, new NonEmptyFilter(6), 1).subscribe(new ControllerConsumer(this, 1)) });
                return;
            }
            case 26:
                // Stored untrimmed; submitCard and isPhoneValid parse it with phoneCode.
                this.phoneNumber = (String) payload;
                updateAddCardEnabled();
                return;
            case 27: {
                boolean booleanValue8 = (Boolean) payload;
                boolean v8 = StringUtils.isBlank(phoneNumber);
                // isPhoneValid runs even for an empty number; in notifyValidation the empty check
                // takes precedence.
                boolean isPhoneValid = isPhoneValid();
                notifyValidation(booleanValue8, v8, isPhoneValid,
                        ValidationError.REQUIRED_PHONE_NUMBER,
                        ValidationError.INVALID_PHONE_NUMBER);
                return;
            }
            case 28: {
                trackAction(true, "tryCancelWorking");
                // With nothing in flight the cancel does nothing and working is left unchanged.
                io.reactivex.rxjava3.disposables.c_2 subscription = this.subscription;
                if (subscription == null) {
                    return;
                }
                // subscription is cleared so submitWhenReady sees nothing running, and
                // setWorking(false) re-enables the add button if the form is valid.
                Checks.dispose(subscription);
                this.subscription = null;
                setWorking(false);
                return;
            }
            case 29:
                ((AppNavigator) this.host.navigation).open();
                return;
            case 30:
                dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    public void onScreenShown() {
        super.onScreenShown();

        CardSyncService service = this.cardService;
        // Loads cards for allowedGatewayIds, with null when no ids were allowed; submitCard later
        // picks its gateways from service.state.infoById.
        this.disposables.e(new io.reactivex.rxjava3.disposables.c_2[] {
                service.cardListLoader.loadCards(this.allowedGatewayIds).i(new CardInfoConsumer(service, 0))
                        .subscribe(new ControllerConsumer(this, 4)) });

        // demo builds start with a prefilled test card
        if (((BrandConfig) ((BaseCardsPresenter) getComponent()).brandConfig).mode == BrandMode.DEMO) {
            this.cardNumber = "4111111111111111";
            Integer month = 1;
            Integer year = 2030;
            this.expiryDate = new Pair(month, year);
            this.cvv = "123";
            // Only the number goes to the view here; expiry and CVV are set in the fields, and
            // updateAddCardEnabled recomputes the button from all three.
            emit(CardEvent.SET_CARD_DATA, new Token(cardNumber));
            updateAddCardEnabled();
        }
        CountryCode session = this.cardRepository.getSession();
        // Compared by reference, so SET_PHONE_CODE is emitted only when the session returns a
        // different object.
        if (this.phoneCode != session) {
            this.phoneCode = session;
            emit(CardEvent.SET_PHONE_CODE, session);
        }
    }

    /**
     * For fields without a format rule: an error shows only once the field has lost focus and is
     * empty.
     */
    public final void notifyIfInvalid(boolean focused, boolean empty, ValidationError error) {
        if (!focused && empty) {
            showValidationError(error);
        }
    }

    /**
     * Nothing is shown while the field has focus; after that an empty field gets requiredError, a
     * filled but invalid one gets invalidError, and a valid one nothing. Example: cvv "12" on blur
     * gives CVV_INVALID.
     */
    public final void notifyValidation(boolean focused, boolean empty, boolean valid, ValidationError requiredError,
            ValidationError invalidError) {
        if (focused)
            return;
        if (empty) {
            showValidationError(requiredError);
        } else if (!valid) {
            showValidationError(invalidError);
        }
    }

    /**
     * Joins, in list order, the messages of the card's errors of the given type, one per line,
     * skipping errors with neither message nor common reason. Example: messages "A" then "B" give
     * "A\nB"; if B's reason has ordinal 3 the result is "A\n", the verifyCvv text, then "\nB".
     * Settings errors always give "". The account's errors list must be non-null.
     */
    public final String buildErrorMessage(CardResult card, PaymentErrorType type) {
        if (type == PaymentErrorType.SETTINGS_ERROR)
            return "";
        StringBuilder sb = new StringBuilder();
        boolean equals = true;
        for (ApiPaymentError apiPaymentError : (List<ApiPaymentError>) card.account.errors) {
            if (apiPaymentError.paymentErrorType == type && (apiPaymentError.message != null || apiPaymentError.commonPaymentError != null)) {
                if (!equals) {
                    sb.append('\n');
                }
                PaymentFailureReason reason = apiPaymentError.commonPaymentError;
                // A reason of ordinal 3 with no message leaves a trailing line break after the
                // verifyCvv text.
                if (reason != null && reason.ordinal() == 3) {
                    sb.append(getStrings().verifyCvv());
                    sb.append('\n');
                }
                String message = apiPaymentError.message;
                if (message != null) {
                    sb.append(message);
                }
                equals = false;
            }
        }
        return sb.toString();
    }

    /**
     * Success gives cardAdded and ignores str and type. Failure starts from cardNotAdded, replaced
     * by gatewayFailure for type ordinal 1 or configurationFailure for ordinal 2, then a non-blank
     * str is appended after a newline. Example: failure, ordinal 1, "Declined" gives the
     * gatewayFailure text, "\n", "Declined".
     */
    public final String resolveErrorText(boolean success, String str, PaymentErrorType type) {
        String text;
        LocalizedStrings strings = getStrings();
        if (success) {
            text = strings.cardAdded();
        } else {
            text = strings.cardNotAdded();
            if (type != null) {
                switch (type.ordinal()) {
                    case 1:
                        text = strings.gatewayFailure();
                        break;
                    case 2:
                        text = strings.configurationFailure();
                        break;
                }
            }
            if (StringUtils.trimToNull(str) != null) {
                text = Texts.concat(text, "\n", str);
            }
        }
        return text;
    }

    @Override
    public final void onDialogResult(String str, DialogButton button, Listener listener) {
        super.onDialogResult(str, button, listener);
        // Closing the not-all-gateways dialog with any button ends the screen.
        if ("cardAddedToNotAllCompaniesDialog".equals(str)) {
            dismiss();
        }
    }

    public final void onPaymentsUpdated(List list) {
        PaymentErrorType errorType = null;
        this.acceptedCard = null;
        HashSet set = new HashSet<>();
        Iterator iterator = list.iterator();
        String errorText = null;
        CardResult failedCard = null;
        boolean pending = false;
        boolean finished;
        j3_2 tracker;
        // Visits cards in order and stops after the first card error, whose text is already
        // complete; finished and tracker are reset on each pass.
        do {
            boolean hasNext = iterator.hasNext();
            finished = true;
            tracker = pendingTracker;
            if (!hasNext) {
                break;
            }
            CardResult card = (CardResult) iterator.next();
            ApiPaymentAccount account = card.account;
            PaymentValidationStatus validationStatus = account.status;
            PaymentValidationStatus accepted = PaymentValidationStatus.ACCEPTED;
            PaymentValidationStatus acceptedPending = PaymentValidationStatus.ACCEPTED_PENDING;
            // Accepted and accepted-pending cards become acceptedCard; a later accepted card
            // replaces an earlier one, and pending follows the last.
            if (validationStatus != accepted && validationStatus != acceptedPending) {
                if (validationStatus == PaymentValidationStatus.PROCESSING_3DS) {
                    // a card waiting for 3DS is tracked unless it is already known
                    EntityId id = account.paymentAccountId;
                    boolean untracked = true;
                    // Ids already open, seen or among the tracker's results are not queued again,
                    // so a repeated result list adds no second 3-D Secure page for the same
                    // account.
                    if (tracker.openIds.contains(id) || tracker.seenIds.contains(id)) {
                        untracked = false;
                    } else {
                        for (Object tracked : tracker.results) {
                            if (((CardResult) tracked).account.paymentAccountId.equals(id)) {
                                untracked = false;
                                break;
                            }
                        }
                    }
                    if (untracked) {
                        tracker.waiting.put(id, card);
                    }
                } else {
                    // A card whose errors list is null is not recorded as failedCard.
                    List errors = account.errors;
                    if (errors != null) {
                        for (ApiPaymentError apiPaymentError : (List<ApiPaymentError>) errors) {
                            int ordinal = apiPaymentError.paymentErrorType.ordinal();
                            // An ordinal-0 error builds the card error text and ends both loops;
                            // an ordinal-1 error records the card's gateway for a resubmit. Other
                            // types only mark the card as failed.
                            if (ordinal == 0) {
                                errorText = resolveErrorText(false, buildErrorMessage(card, PaymentErrorType.CARD_ERROR), null);
                            } else if (ordinal == 1) {
                                set.add(account.paymentGatewayId);
                            }
                            if (errorText != null) {
                                break;
                            }
                        }
                        // The last failing card scanned wins; its errors build the details below.
                        failedCard = card;
                    }
                }
            } else {
                this.acceptedCard = card;
                pending = validationStatus == acceptedPending;
            }
        } while (errorText == null);
        boolean success;
        // With nothing accepted and nothing waiting, the message is the card error text when one
        // was found; otherwise, for a non-empty list, it is built from failedCard. An empty list
        // leaves errorText null.
        if (this.acceptedCard == null) {
            if (tracker.waiting.isEmpty()) {
                if (errorText == null && !list.isEmpty()) {
                    String details;
                    if (failedCard == null) {
                        details = null;
                    } else {
                        // TreeSet drops duplicate types and orders them by enum ordinal, so each
                        // type gives one block, joined by newlines.
                        TreeSet treeSet = new TreeSet<>();
                        for (ApiPaymentError cardError : (List<ApiPaymentError>) failedCard.account.errors) {
                            treeSet.add(cardError.paymentErrorType);
                        }
                        StringBuilder sb = new StringBuilder();
                        boolean firstLine = true;
                        for (Object type : treeSet) {
                            if (!firstLine) {
                                sb.append('\n');
                            }
                            sb.append(buildErrorMessage(failedCard, (PaymentErrorType) type));
                            firstLine = false;
                        }
                        details = sb.toString();
                    }
                    if (failedCard != null) {
                        // the error type is used only when all errors share it
                        Iterator errorIterator = ListUtils.orEmpty(failedCard.account.errors).iterator();
                        PaymentErrorType commonType = null;
                        // Example: types [1, 1] give errorType ordinal 1 and the gatewayFailure
                        // heading; [1, 2] stop at the mismatch, leave errorType null and keep
                        // cardNotAdded.
                        while (true) {
                            if (!errorIterator.hasNext()) {
                                errorType = commonType;
                                break;
                            }
                            ApiPaymentError cardError = (ApiPaymentError) errorIterator.next();
                            if (commonType != null && commonType != cardError.paymentErrorType) {
                                break;
                            }
                            commonType = cardError.paymentErrorType;
                        }
                    }
                    errorText = resolveErrorText(false, details, errorType);
                }
                success = false;
            } else {
                // Cards still wait for 3-D Secure, so the next one is shown and no message is set
                // yet; finished stays false to keep working set.
                tracker.showNext();
                success = false;
                finished = false;
            }
        } else {
            // The success text is built now but shown only when finished stays true.
            errorText = resolveErrorText(true, null, null);
            if (tracker.waiting.isEmpty()) {
                // No gateway failed, so the form is locked and the add button, postal and
                // cardholder sections are emitted again with inputDisabled set.
                if (set.size() == 0) {
                    this.cardAccepted = true;
                    this.inputDisabled = true;
                    updateAddCardEnabled();
                    showPostalCode();
                    showCardholderInfo();
                    emit(CardEvent.DISABLE_INPUT, this.inputDisabled);
                    // A pending card shows its info and leaves working and the message untouched;
                    // otherwise a DelayedAction is posted after 1000 ms and the success message is
                    // shown.
                    if (pending) {
                        emitEvent(CardEvent.SHOW_PENDING_CARD_INFO);
                        success = true;
                        finished = false;
                    } else {
                        ControllerBase controller = (AddCreditCardScreen) this;
                        controller.host.mainHandler().postDelayed(new DelayedAction(3, controller), 1000L);
                        success = true;
                    }
                } else if (this.retryCount < 3) {
                    submitCard(set);
                    success = true;
                    finished = false;
                } else {
                    showDialog("cardAddedToNotAllCompaniesDialog", getStrings().notAllCompaniesTitle(),
                            getStrings().notAllCompaniesMessage());
                    success = true;
                }
            } else {
                tracker.showNext();
                success = true;
                finished = false;
            }
        }
        // Only finished results end working and show the message; retries, pending cards and 3-D
        // Secure pages leave both as they are.
        if (finished) {
            setWorking(false);
            this.messageSuccess = success;
            this.message = errorText;
            showMessage();
        }
    }

    /**
     * True when there is no formConfig or email is not required; otherwise the value is trimmed
     * and must be non-null and match EmailPatterns.EMAIL.
     */
    public final boolean isValidEmail(String value) {
        FormConfig config = this.formConfig;
        boolean valid = true;
        if (config != null && config.emailRequired) {
            Pattern emailPattern = EmailPatterns.EMAIL;
            String trimmed = StringUtils.trimToNull(value);
            if (!(trimmed != null && emailPattern.matcher(trimmed).matches())) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Valid only when parsing with phoneCode gives a non-blank number for which cardRepository
     * finds a region.
     */
    public final boolean isPhoneValid() {
        PhoneNumber parsed = this.cardRepository.parse(this.phoneCode, phoneNumber);
        return parsed != null && StringUtils.isNotBlank(parsed.getNumber())
                && cardRepository.findRegion(parsed.getNumber()) != null;
    }

    /**
     * Each shown error is tracked under Card_VerificationFail before NOTIFY_USER reaches the view.
     */
    public final void showValidationError(ValidationError error) {
        Analytics.trackEventWithProperties(Analytics.withRegPrefix("Card_VerificationFail", this.notFromSettings),
                new ToStringWrapper(3, error));
        emit(CardEvent.NOTIFY_USER, error);
    }

    /**
     * Takes a verified card from a 3-D Secure page. A card the tracker does not know (not waiting,
     * not open and not among results) is dropped. A known one leaves waiting and openIds and
     * replaces the result with the same account id, or is appended, so results holds one entry per
     * account.
     */
    public final void updatePendingPayment(CardResult card) {
        j3_2 tracker = this.pendingTracker;
        EntityId entityId = card.account.paymentAccountId;
        boolean containsKey = tracker.waiting.containsKey(entityId);
        boolean replaced = false;
        if (!containsKey && !tracker.openIds.contains(entityId)) {
            boolean known = false;
            for (Object tracked : tracker.results) {
                if (((CardResult) tracked).account.paymentAccountId.equals(entityId)) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                return;
            }
        }
        tracker.waiting.remove(entityId);
        tracker.openIds.remove(entityId);
        for (int i = 0; i < tracker.results.size(); i++) {
            if (((CardResult) tracker.results.get(i)).account.paymentAccountId.equals(entityId)) {
                tracker.results.set(i, card);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            tracker.results.add(card);
        }
        // When this card is the one on screen (tracker.shownId) and its shownSubscription is not
        // null, the subscription is disposed and both fields are cleared. tracker.showNext() then runs
        // again if other cards are still waiting.
        if (Objects.equals(entityId, tracker.shownId)) {
            io.reactivex.rxjava3.disposables.c_2 running = tracker.shownSubscription;
            if (running != null) {
                running.b();
                tracker.shownSubscription = null;
                tracker.shownId = null;

                if (!tracker.waiting.isEmpty()) {
                    tracker.showNext();
                }
            }
        }
        // finishIfDone runs for each known card, whether or not the shown page changed.
        tracker.finishIfDone();
    }

    /**
     * set is null for a fresh add, which targets every gateway in service.state.infoById;
     * otherwise only the gateways with those ids are used. All tracker state is cleared first so
     * that 3-D Secure cards from an earlier submission do not mix with this one's results.
     */
    public final void submitCard(HashSet set) {
        this.retryCount++;
        j3_2 tracker = this.pendingTracker;
        tracker.waiting.clear();
        tracker.openIds.clear();
        tracker.seenIds.clear();
        tracker.results.clear();
        String phone = null;
        tracker.shownId = null;
        String number = this.cardNumber;
        Pair expiryDate = this.expiryDate;

        // expiryDate must be non-null here; first is read as the month and second as the year.
        Integer expiryMonth = (Integer) expiryDate.first;
        Integer expiryYear = (Integer) expiryDate.second;

        String cvv = this.cvv;
        String postalCode = this.postalCode;
        String cardholderName = this.cardholderName;
        String email = this.email;
        String documentNumber = this.documentNumber;

        CountryCode code = this.countryCode;
        String country = code != null ? ((CountryCodeEntry) code).code : null;

        String city = this.city;
        String streetAddress = this.streetAddress;
        String payerName = this.payerName;
        String phoneNumber = this.phoneNumber;
        // A null phone number also leaves the phone unset.
        if (phoneNumber != null) {
            // An unparseable number leaves the phone unset.
            PhoneNumber parsedPhone = cardRepository.parse(phoneCode, phoneNumber);
            if (parsedPhone != null) {
                phone = parsedPhone.getNumber();
            }
        }

        SyncFilter cardData = new SyncFilter(number, expiryMonth, expiryYear, cvv, postalCode, cardholderName,
                email, documentNumber, country, city, streetAddress, payerName, phone);
        CardSyncService service = this.cardService;
        v_2 request;

        if (set == null) {
            request = service.syncCards(service.state.infoById.values(), cardData);
        } else {
            ArrayList gateways = new ArrayList<>();
            for (Object gatewayId : set) {
                gateways.add((PaymentGateway) service.state.infoById.get(gatewayId));
            }
            request = service.syncCards(gateways, cardData);
        }

        // The subscription is kept so the cancel action can dispose it and submitWhenReady can see
        // it running; results go to ControllerConsumer(this, 2) and errors to
        // ControllerConsumer(this, 3).
        ResultMapper mapper = new ResultMapper(28, this);
        this.subscription = new MappedSingle(request, mapper, 0).subscribe(
                new ControllerConsumer(this, 2),
                new ControllerConsumer(this, 3));
    }

    /** The form's submit action: adds the card as the add-card button does. */
    public final void submit() {
        handleAction(new CardAction(CardActionType.ADD_CARD, null));
    }

    /**
     * Emits SHOW_PROGRESS and recomputes the button only on a change, so repeating the same value
     * emits nothing.
     */
    public final void setWorking(boolean working) {
        if (this.working != working) {
            this.working = working;
            emit(CardEvent.SHOW_PROGRESS, working);
            updateAddCardEnabled();
        }
    }

    /**
     * Starts a fresh submission only when working is set, no subscription runs (none, or
     * subscription.h() is true), no 3-D Secure page is shown or open, and formConfig is set. It
     * resets retryCount and clears the old message before calling submitCard with no gateway
     * filter.
     */
    public final void submitWhenReady() {
        if (this.working) {
            io.reactivex.rxjava3.disposables.c_2 subscription = this.subscription;
            if (subscription == null || subscription.h()) {
                j3_2 tracker = this.pendingTracker;
                if (tracker.shownId == null && tracker.openIds.isEmpty() && this.formConfig != null) {
                    this.retryCount = 0;
                    this.messageSuccess = false;
                    this.message = null;
                    showMessage();
                    submitCard(null);
                }
            }
        }
    }

    /**
     * The button is enabled only when input is not locked, nothing is working and each check
     * passes: a valid number and expiry, a 3- or 4-character CVV, the name, a pattern-matching
     * postal code and a valid email when required, and each other required field present, with the
     * phone also parsing. With formConfig null only number, expiry and CVV count.
     */
    public final void updateAddCardEnabled() {
        boolean isEnabled = false;
        if (!inputDisabled) {
            boolean valid = false;
            if (CardValidator.isValidCardNumber(this.cardNumber)) {
                FormConfig config = this.formConfig;
                if ((!(config != null && config.nameRequired) || this.cardholderName != null)
                        && CardValidator.isValidExpiry(this.expiryDate, clock)) {
                    String str = this.cvv;
                    if (str != null && (str.length() == 4 || str.length() == 3)) {
                        String code = this.postalCode;
                        FormConfig postalConfig = this.formConfig;
                        if (!(postalConfig != null && postalConfig.postalCodeRequired
                                && (code == null || !POSTAL_CODE_PATTERN.matcher(code).matches()))) {
                            FormConfig emailConfig = this.formConfig;
                            if (!(emailConfig != null && emailConfig.emailRequired) || isValidEmail(this.email)) {
                                FormConfig fields = this.formConfig;
                                valid = (!(fields != null && fields.documentRequired) || this.documentNumber != null)
                                        && (!(fields != null && fields.countryRequired) || this.countryCode != null)
                                        && (!(fields != null && fields.cityRequired) || this.city != null)
                                        && (!(fields != null && fields.streetRequired) || this.streetAddress != null)
                                        && (!(fields != null && fields.payerNameRequired) || this.payerName != null)
                                        && (!(fields != null && fields.phoneRequired) || isPhoneValid());
                            }
                        }
                    }
                }
            }
            isEnabled = valid && !working;
        }
        emit(CardEvent.ALLOW_ADD_CARD, isEnabled);
    }

    /**
     * Each field goes with its required flag; without formConfig every flag is false.
     */
    public final void showCardholderInfo() {
        FormConfig config = this.formConfig;
        CardholderInfo info = new CardholderInfo(this.cardholderName, config != null && config.nameRequired,
                this.email, config != null && config.emailRequired,
                this.documentNumber, config != null && config.documentRequired,
                this.countryCode, config != null && config.countryRequired,
                this.city, config != null && config.cityRequired,
                this.streetAddress, config != null && config.streetRequired,
                this.payerName, config != null && config.payerNameRequired,
                this.phoneNumber, config != null && config.phoneRequired);

        emit(CardEvent.SHOW_CARDHOLDER_INFO, info);
    }

    /**
     * Any non-success message is tracked as Card_VerificationFail with its text before
     * SHOW_MESSAGE is emitted.
     */
    public final void showMessage() {
        String message = this.message;
        boolean messageSuccess = this.messageSuccess;
        LabeledFlag flag = new LabeledFlag(message, messageSuccess);
        if (!messageSuccess) {
            Analytics.trackEventWithProperties(Analytics.withRegPrefix("Card_VerificationFail", this.notFromSettings),
                    new MessageProperties(message, 2));
        }
        emit(CardEvent.SHOW_MESSAGE, flag);
    }

    public final void showPostalCode() {
        FormConfig config = this.formConfig;
        boolean required = config != null && config.postalCodeRequired;
        // The label follows the host locale's country: "US" in any letter case gives zipCode,
        // anything else postalCode.
        String country = this.host.localeSource.current().country;
        LocalizedStrings strings = getStrings();
        String label;
        if ("US".equalsIgnoreCase(country)) {
            label = strings.zipCode();
        } else {
            label = strings.postalCode();
        }

        PostalCodeInfo postalCodeInfo = new PostalCodeInfo(postalCode, label, required);
        emit(CardEvent.SHOW_POSTAL_CODE, postalCodeInfo);
    }

    /**
     * Type erasure makes the cast unchecked, so any throwable, checked or not, is thrown as it is;
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
