/*
 * Drives the phone-entry screen. It keeps the selected country and national number in a
 * PhoneHelper and turns user actions into code requests, verification, OAuth requests or sign-in,
 * sending busy state and errors back as events. The constructor wires the helpers, consumes any
 * pending account token from the phone processor and sends the initial country and service.
 * Subscriptions live in disposables or phoneSubscription, and onDestroy releases them together
 * with the code handler and the child code page. The request button follows canRequestCode and
 * sendingCode through updateRequestCodeState.
 */
package app.phoneverification;

import app.core.Action;
import actions.Listener;
import actions.Subscription;

import app.analytics.Analytics;

import auth.CodeRequest;
import auth.OAuthProvider;

import com.google.android.gms.internal.measurement.OAuthTokenRequest;

import dialogs.ErrorMessage;

import app.ui.event.CodeEntryEvent;
import app.ui.event.CodeError;
import events.Event;
import app.ui.event.PhoneEvent;

import oe.LogLevel;

import mappers.SwitchMapper;

import messages.AppConfig;
import messages.AuthRequest;
import messages.VerificationError;

import navigation.SwitchLambda;
import app.session4.Transition;

import phone.PhoneCountry;
import phone.PhoneService;

import phoneactions.PhoneAction;
import phoneactions.PhoneActionType;

import phoneinput.PhoneHelper;

import of.CountryInfo;
import phone.PhoneNumber;

import presenter.EventPresenter;
import presenter.ListenerWrapper;
import presenter.PhoneCodeRequestHandler;
import presenter.ScreenPresenter;
import presenter.ViewStateFactory;
import presenter.VerifierRequest;

import processing.ProcessorLambda;
import processing.Processors;

import processor.PhoneProcessor;
import processor.ProcessorConsumer;

import functions.SwitchSupplier;
import rx.RxUtils;
import util.StringUtils;
import types.RequestTypes;
import util.Utils;

import verifier.PhoneVerifier;
import verifier.VerifierLambda;

public final class PhoneVerificationPresenter extends ScreenPresenter {

    /**
     * Last type and token passed to signIn; repeating the same pair can return early.
     */
    public String accountType;
    public String accountToken;

    public CodeRequest codeRequest;
    /**
     * Provider of the last OAuth request; the stored type and token are reused only when this same
     * provider is asked again.
     */
    public OAuthProvider oAuthToken;
    /**
     * Current sign-in subscription; each new signIn disposes and replaces it, and onDestroy
     * disposes it.
     */
    public io.reactivex.rxjava3.disposables.c_2 phoneSubscription;
    public final PhoneService phoneService;
    public final PhoneHelper phoneHelper;

    public final io.reactivex.rxjava3.subjects.h_2 codeSubject = new io.reactivex.rxjava3.subjects.h_2();
    /**
     * SwitchFunction kind 0 watches this after posting the missed-call warning.
     */
    public final io.reactivex.rxjava3.subjects.h_2 callSubject = new io.reactivex.rxjava3.subjects.h_2();

    /**
     * Busy flag. Only setSendingCode changes it, so SHOW_PROGRESS is sent only on a real change.
     */
    public boolean sendingCode;
    /**
     * Starts false, so the request button stays disabled until action 9 sets it.
     */
    public boolean canRequestCode;

    public boolean requestingOAuth = false;
    public String lastPhone;
    // The verification options' texts, the option offered for lastPhone and the listener it tells
    // when chosen (CallbackDispatcher case 0).
    public android.content.res.Resources resources;
    public app.verification.VerificationOption selectedOption;
    public Object listener;
    public PhoneCodeEntryPresenter child;
    public PhoneVerifier verifier;
    public final PhoneCodeRequestHandler codeHandler;

    public final androidx.fragment.app.l_2 progressObserver = new androidx.fragment.app.l_2(0, this);

    public final PresenterConsumer errorObserver = new PresenterConsumer(this, 0);
    /**
     * Returned by getTransition; the back action switches it to DEFAULT_SYSTEM before closing the
     * parent.
     */
    public Transition transition = Transition.RIGHT_TO_LEFT;
    public final VerificationCoordinator parent;

    public PhoneVerificationPresenter(VerificationCoordinator parent) {
        super(parent.host);
        this.parent = parent;

        viewStateFactory = new ViewStateFactory(14);
        Processors procs = processors;
        verifier = (PhoneVerifier) getComponent().verifierModule.verifierProvider.get();

        PhoneProcessor processor = procs.phoneProcessor;
        phoneService = procs.getPhoneService();
        phoneHelper = new PhoneHelper(phoneService);

        io.reactivex.rxjava3.disposables.c_2 codeSu = codeSubject
                .m(new com.google.firebase.messaging.n_2(2))
                .subscribe(new PresenterConsumer(this, 1));
        disposables.e(new io.reactivex.rxjava3.disposables.c_2[]{codeSu});

        String number = processor.pendingToken;
        String type = processor.pendingAccountType;
        // A pending token and account type are consumed once, and the processor's fields are
        // cleared so they are not picked up again. The busy state is set for any pending pair, but
        // sign-in starts only for the "com.google" and "phone" types.
        if (number != null && type != null) {
            setSendingCode(true);
            processor.pendingAccountType = null;
            processor.pendingToken = null;
            if (type.equals("com.google") || type.equals("phone")) {
                setSendingCode(true);
                signIn(type, number);
            }
        }

        codeHandler = new PhoneCodeRequestHandler(this);
        handlers.register(codeHandler);

        // Starts with the service's default country and sends it and the service to the view. The
        // button is then disabled, because canRequestCode is still false.
        PhoneCountry code = phoneService.getDefaultCountry();

        phoneHelper.country = code;
        sendEvent(PhoneEvent.SET_PHONE_CODE, code);
        sendEvent(PhoneEvent.SET_PHONE_SERVICE, phoneService);
        updateRequestCodeState();
    }

    @Override
    public final Subscription addListener(Listener listener) {
        return observe(new ListenerWrapper(this, 10, listener));
    }

    @Override
    public final Transition getTransition() {
        return transition;
    }

    @Override
    public final void onAction(Action action) {
        Action phoneAction = (PhoneAction) action;
        // Actions are matched by ordinal, so the order of PhoneActionType decides which branch
        // runs.
        int ordinal = ((PhoneActionType) phoneAction.type).ordinal();
        PhoneEvent webPageEvent = PhoneEvent.SHOW_WEB_PAGE;
        io.reactivex.rxjava3.disposables.b_2 disposables = this.disposables;
        PhoneHelper helper = phoneHelper;
        Object payload = phoneAction.payload;

        switch (ordinal) {
            case 0:
                markExit(true, "backClicked");
                transition = Transition.DEFAULT_SYSTEM;
                parent.close();
                break;
            case 1:
                // Action 1 builds the number from the helper's country and national number. A null
                // phone or a blank international number shows an error instead of starting the
                // code handler.
                PhoneNumber phone = helper.service.createPhone(helper.country,
                        helper.nationalNumber);
                if (StringUtils.isBlank(phone != null ? phone.getInternationalNumber() : null)) {
                    sendEvent(PhoneEvent.SHOW_VERIFICATION_ERROR, new ErrorMessage(3));
                    break;
                }
                codeHandler.start();
                break;
            case 2:
                // Action 2 chains completables built from PresenterConsumer kinds 1 and 2 and
                // PresenterAction kind 0; the subscription is kept in disposables.
                io.reactivex.rxjava3.core.a_2 first = new io.reactivex.rxjava3.internal.operators.completable.g_2(0,
                        new PresenterConsumer(this, 1));
                io.reactivex.rxjava3.core.a_2 chain = first.c(new io.reactivex.rxjava3.internal.operators.completable.g_2(0,
                        new PresenterConsumer(this, 2)));
                io.reactivex.rxjava3.disposables.c_2 setPhoneCodeSu = chain
                        .c(new io.reactivex.rxjava3.internal.operators.completable.g_2(2, new PresenterAction(this, 0)))
                        .subscribe();
                disposables.e(new io.reactivex.rxjava3.disposables.c_2[]{setPhoneCodeSu});
                break;
            case 3:
                PhoneVerifier phoneVerifier = this.verifier;
                PhoneCountry country = helper.country;
                String countryCode = country != null ? ((CountryInfo) country).code : null;
                // Action 3 verifies with the selected country's code, or null when none is set,
                // and sends the mapped result to PresenterConsumer kind 2.
                io.reactivex.rxjava3.core.i_2 verification = phoneVerifier.verify(this,
                        new VerifierRequest(phoneVerifier, countryCode, this, 2), new VerifierLambda(phoneVerifier, 5));
                io.reactivex.rxjava3.disposables.c_2 verifySu = new io.reactivex.rxjava3.internal.operators.maybe.o(
                        verification, new SwitchMapper(9), 1).subscribe(new PresenterConsumer(this, 2));
                disposables.e(new io.reactivex.rxjava3.disposables.c_2[]{verifySu});
                break;
            case 4:
                helper.nationalNumber = (String) payload;
                break;
            case 5:
                String contryCode = (String) payload;
                // Action 5 parses an international number. On success, the parsed country and
                // national number replace the helper's values and go to the view, with a blank
                // national number sent as null. An unparsable value is reported, and the helper
                // keeps its previous values.
                PhoneNumber parsed = phoneService.parsePhone(contryCode);
                if (parsed != null) {
                    CountryInfo code = (CountryInfo) (helper.country = parsed.country);
                    sendEvent(PhoneEvent.SET_PHONE_CODE, code);
                    String p = parsed.nationalNumber;
                    String nationalNumber = null;
                    if (!kotlin.text.StringsKt.isBlank(p)) {
                        nationalNumber = p;
                    }
                    helper.nationalNumber = nationalNumber;
                    sendEvent(PhoneEvent.SET_NATIONAL_NUMBER, nationalNumber);
                    break;
                }
                logger.report(new RuntimeException("Phone not created for internationalNumber = " + contryCode));
                break;
            case 6:
                OAuthProvider provider = (OAuthProvider) payload;
                markExit(true, "oAuthSignInClicked");
                requestOAuthToken(provider);
                break;
            case 7:
                androidx.activity.f_2.v(payload);
                throw null;
            case 8:
                androidx.activity.f_2.v(payload);
                throw null;
            case 9:
                // A null payload throws NullPointerException on unboxing.
                canRequestCode = (Boolean) payload;
                updateRequestCodeState();
                break;
            case 10:
                AppConfig config = processors.phoneProcessor.config;
                // A blank configured terms address falls back to a fixed page.
                sendEvent(webPageEvent, StringUtils.isNotBlank(config.termsUrl) ? config.termsUrl
                        : "https://service.example/terms-and-conditions");
                break;
            case 11:
                sendEvent(webPageEvent, "https://service.example");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the sign-in and the handler's request, then marks the handler stopped.
        RxUtils.dispose(phoneSubscription);
        CodeRequestHandler handler = codeHandler;
        RxUtils.dispose(handler.disposable);
        handler.stopped = true;
        // The code page is the phone page's child: it closes with it.
        if (child != null) {
            child.finish();
        }
    }

    public final void requestOAuthToken(OAuthProvider provider) {
        setSendingCode(true);
        // For a new provider, both previous values are null. Asking the same provider twice passes
        // the stored accountToken and type on the second call.
        boolean sameProvider = oAuthToken == provider;
        String previousType = sameProvider ? accountType : null;
        String previousToken = sameProvider ? accountToken : null;
        oAuthToken = provider;
        // The trace line masks the token as "***" and logs only whether a type exists.
        String message = EventPresenter.formatCall("View", "requestOAuthToken",
                new Object[]{provider, null, previousToken != null ? "***" : null, previousType != null, false});
        logger.log(LogLevel.TRACE, null, message);
        dispatch(new Event(PhoneEvent.REQUEST_OAUTH_TOKEN,
                new OAuthTokenRequest(provider, null, previousToken, previousType != null, false)));
    }

    public final void signIn(String accountType, String accountToken) {
        // For the same type and token, if phoneSubscription is non-null and its h() is false, the
        // current sign-in is kept and the method returns.
        if (StringUtils.areEqual(this.accountType, accountType) && StringUtils.areEqual(this.accountToken, accountToken)) {
            io.reactivex.rxjava3.disposables.c_2 previousDisp = phoneSubscription;
            if (previousDisp != null && !previousDisp.h()) {
                return;
            }
        }

        // Otherwise the old sign-in is disposed and the new pair is stored first, even when
        // processors turns out to be null and the method returns.
        RxUtils.dispose(phoneSubscription);
        this.accountType = accountType;
        this.accountToken = accountToken;

        Processors procs = processors;
        if (procs == null) {
            logger.warn("processor is null");
            return;
        }

        PhoneProcessor processor = procs.phoneProcessor;
        // The processor's previous auth subscription is disposed and its state reset and cleared
        // before a new AuthRequest is built from the combined type and token.
        RxUtils.dispose(processor.authDisposable);
        processor.reset();
        processor.clear();
        String value = Utils.combine(accountType, accountToken);
        AuthRequest request = processor.authRequest = new AuthRequest(value);
        io.reactivex.rxjava3.core.i_2 result;
        // When auth is neither ready nor possible, the result comes from SwitchSupplier(2) and the
        // processor subscribes to nothing.
        if (!processor.authReady && !processor.canAuthenticate()) {
            result = io.reactivex.rxjava3.core.i_2.k(new SwitchSupplier(2));
        } else {
            io.reactivex.rxjava3.core.i_2 source;
            if (processor.authReady) {
                source = processor.authenticate(request);
            } else {
                // waits until the processor can authenticate
                io.reactivex.rxjava3.subjects.f_2 subject = new io.reactivex.rxjava3.subjects.f_2();
                source = subject;
                processor.authSubject = subject;
            }
            io.reactivex.rxjava3.internal.operators.maybe.c_2 cached = new io.reactivex.rxjava3.internal.operators.maybe.c_2(
                    new io.reactivex.rxjava3.internal.operators.maybe.i_2(source, new ProcessorLambda(processor, 13), 1));
            // The processor subscribes to the shared source through its own consumers, and result
            // maps that same source for this presenter.
            processor.authDisposable = new io.reactivex.rxjava3.internal.operators.maybe.i_2(cached,
                    new ProcessorLambda(processor, 14), 1)
                    .p(new com.google.firebase.messaging.n_2(8))
                    .g(new ProcessorConsumer(processor, 6))
                    .subscribe(new ProcessorConsumer(processor, 7));
            result = new io.reactivex.rxjava3.internal.operators.maybe.o(cached, new SwitchLambda(2), 1);
        }
        // Results go to progressObserver and errors to PresenterConsumer kind 3.
        phoneSubscription = result.subscribe(progressObserver, new PresenterConsumer(this, 3));
    }

    public final void setSendingCode(boolean busy) {
        // Only a change sends events: calling setSendingCode(true) twice emits a single
        // SHOW_PROGRESS.
        if (sendingCode != busy) {
            sendingCode = busy;
            sendEvent(PhoneEvent.SHOW_PROGRESS, busy);
            updateRequestCodeState();
        }
    }

    public final void showVerificationError() {
        sendEvent(PhoneEvent.SHOW_VERIFICATION_ERROR, new ErrorMessage(10));
    }

    public static void showCodeError(PhoneVerificationPresenter presenter, VerificationError verificationError) {
        // Does nothing while no code page is attached.
        CodeEntryPresenter current = presenter.child;
        if (current != null) {
            current.setVerifying(false);
            PhoneCodeEntryPresenter cView = presenter.child;
            int ordinal = verificationError.ordinal();
            CodeError codeError;
            // Ordinal 3 maps to CODE_DOES_NOT_MATCH, and also tracks a wrong missed-call code when
            // the page's request type is 2. Ordinal 4 maps to CODE_IS_EXPIRED and 6 to
            // CODE_NOT_FOUND; any other ordinal sends a null error.
            if (ordinal != 3) {
                codeError = ordinal != 4 ? ordinal != 6 ? null : CodeError.CODE_NOT_FOUND : CodeError.CODE_IS_EXPIRED;
            } else {
                if (RequestTypes.isSame(cView.getRequestType(), 2)) {
                    Analytics.trackEvent("MissedCall_WrongCode");
                }
                codeError = CodeError.CODE_DOES_NOT_MATCH;
            }
            cView.sendEvent(CodeEntryEvent.SHOW_CODE_ERROR, codeError);
        }
    }

    public final void updateRequestCodeState() {
        // canRequestCode true with sendingCode false enables the button; every other combination
        // disables it.
        sendEvent(PhoneEvent.ENABLE_REQUEST_CODE, canRequestCode && !sendingCode);
    }
}
