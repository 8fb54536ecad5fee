/*
 * Base presenter for a code entry screen. The constructor builds two code senders, codeState from
 * the overridable createCodeState and resendState as an SMS sender. It then applies the server's
 * send response: an "already sent" notice, the code length, and the first screen state chosen from
 * the retry time and delivery methods. Action 5 carries typed input; it is trimmed to the code
 * length and handed to submitCode once full. Other actions cover back, a signal, retry and the
 * terms page. currentState changes only through switchState, which exits the old state before
 * entering the new one. The busy flag lives on whichever state is current.
 */
package app.phoneverification;

import app.action.TransitionHandle;
import app.action.TransitionRequest;
import app.core.Action;
import app.callbacks.ResultConsumer;
import app.lists.ListUtils;
import app.core.Clock;
import app.env.DeferredSupplier;
import ui.ScreenContext;
import app.handlers.PresenterOptions;
import ui.UiHandler;
import phone.PhoneNumber;
import rx.RxUtils;
import actions.ScreenAction;
import actions.ScreenActionType;
import app.session4.Transition;
import events.Signal;
import app.state.ScreenState;
import util.StringUtils;
import app.ui.event.CodeEntryEvent;
import app.ui.event.CodeInput;
import app.ui.event.MessageInfo;
import app.ui.event.TimedRecord;
import io.reactivex.rxjava3.core.i_2;
import messages.AppConfig;
import messages.AuthenticationPasswordResponse;
import messages.CodeDeliveryMethod;
import messages.ContactMethod;
import messages.ObsoleteUpdateState;
import messages.SendCodeResult;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CodeVerificationBase extends CodeEntryPresenter {
    public final Clock clock;
    /**
     * Built in the constructor through createCodeState, so an override runs before the subclass's
     * own fields are set and must not depend on them.
     */
    public final CodeRequestHandler codeState;
    /**
     * Stays 0 until a response supplies a non-zero length.
     */
    public int codeLength;
    public ScreenState currentState;
    public String enteredCode;
    public final io.reactivex.rxjava3.subjects.h_2 eventSubject;
    public final UiHandler handler;
    public Transition ltrDirection;
    /**
     * Chooses which direction getTransition returns: rtlDirection when true, ltrDirection when
     * false.
     */
    public boolean rightToLeft;
    public Transition rtlDirection;
    public final SmsCodeSender resendState;
    public final ResultConsumer resultCallback;

    public CodeRequestHandler createCodeState() {
        return new SmsCodeSender(this, 0);
    }

    public abstract int getCodeLength();

    public abstract PhoneNumber getPhoneNumber();

    public abstract void submitCode(String code);

    public abstract Boolean checkAccountConflict(ObsoleteUpdateState code);

    public abstract i_2 sendMissedCall(String phoneNumber, String code);

    public CodeVerificationBase(ScreenContext context, AuthenticationPasswordResponse response, Transition rtlDirection, Transition ltrDirection) {
        super(context);
        this.codeState = createCodeState();
        this.resendState = new SmsCodeSender(this);
        this.eventSubject = new io.reactivex.rxjava3.subjects.h_2();
        // A plain placeholder state, so that switchState in the constructor has a state to exit.
        this.currentState = new ScreenState(21, this);
        this.resultCallback = new ResultConsumer(12, this);
        this.rtlDirection = rtlDirection;
        this.ltrDirection = ltrDirection;
        this.clock = this.env.clock;
        this.handler = this.env.uiHandler();
        this.options = new PresenterOptions(16);
        // Abstract getCodeLength and getContactType are called here, during construction.
        if (response.result == SendCodeResult.ALREADY_SENT) {
            sendEvent(CodeEntryEvent.NOTIFY_CODE_ALREADY_SENT, new TimedRecord(getContactType(), getCodeLength(), response.sentAt));
        }
        // Both senders are registered as handlers of this presenter.
        this.handlers.add(this.codeState);
        this.handlers.add(this.resendState);
        int responseCodeLength = response.codeLength;
        // Example: a response length of 6 with codeLength 0 sets codeLength to 6 and sends
        // SET_CODE. A length of 0 keeps the current value. The unconditional SET_CODE that follows
        // sends the event a second time.
        if (responseCodeLength != 0 && this.codeLength != responseCodeLength) {
            this.codeLength = responseCodeLength;
            sendEvent(CodeEntryEvent.SET_CODE, new CodeInput(this.enteredCode, responseCodeLength));
        }
        // enteredCode is still null during construction.
        sendEvent(CodeEntryEvent.SET_CODE, new CodeInput(this.enteredCode, this.codeLength));
        long retryAt = response.retryAt;
        ArrayList<CodeDeliveryMethod> methods = response.nextVerificationTypes;
        switchState(createStateFor(retryAt, methods));
    }

    // Picks the state for the first supported delivery method; "expired" means the retry time has already passed.
    public ScreenState createStateFor(long retryAt, ArrayList<CodeDeliveryMethod> methods) {
        boolean expired;
        // The remaining time is clamped at 0. expired holds only when retryAt is positive and not
        // after now. With retryAt = now + 30000 the state waits; with retryAt = now - 1 it is
        // expired; and retryAt 0 counts as not expired, so a waiting state gets 0.
        long retryIn = retryAt - this.clock.now();
        if (retryAt <= 0 || (retryIn <= 0 ? 0L : retryIn) > 0) {
            expired = false;
        } else {
            expired = true;
        }
        // A null list counts as empty. The first SMS or missed-call entry decides the state, and
        // other methods are skipped. With neither present, a plain state is returned.
        Iterator<CodeDeliveryMethod> it = ((List<CodeDeliveryMethod>) ListUtils.orEmpty(methods)).iterator();
        while (it.hasNext()) {
            CodeDeliveryMethod method = it.next();
            if (method == CodeDeliveryMethod.SERVER_SMS) {
                return expired ? new MissedCallRetryFlow(this, 1, 0) : new WaitingCodeState(this, retryAt, 1, 0);
            }
            if (method == CodeDeliveryMethod.SERVER_MISSED_CALL) {
                return expired ? new MissedCallRetryFlow(this, 0, 0) : new WaitingCodeState(this, retryAt, 0, 0);
            }
        }
        return new ScreenState(21, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both senders are disposed and marked stopped, so SmsCodeListener ignores codes or
        // failures that arrive later. Exiting the current state lets it drop pending callbacks.
        RxUtils.dispose(this.codeState.disposable);
        this.codeState.stopped = true;
        RxUtils.dispose(this.resendState.disposable);
        this.resendState.stopped = true;
        this.currentState.exit();
    }

    @Override
    public final void onShown() {
        super.onShown();
        // The message is sent again each time the screen is shown.
        sendMessage();
    }

    @Override
    public final Transition getTransition() {
        // A null direction falls back to the matching default. For example, with rightToLeft true
        // and rtlDirection null, the result is Transition.RIGHT_TO_LEFT.
        if (this.rightToLeft) {
            Transition rtlDirection = this.rtlDirection;
            if (rtlDirection != null) {
                return rtlDirection;
            }
            return Transition.RIGHT_TO_LEFT;
        }
        Transition ltrDirection = this.ltrDirection;
        if (ltrDirection != null) {
            return ltrDirection;
        }
        return Transition.LEFT_TO_RIGHT;
    }

    @Override
    public final TransitionHandle createTransition(TransitionRequest transition) {
        return buildTransition(new DeferredSupplier(13, this));
    }

    public ContactMethod getContactType() {
        return ContactMethod.PHONE;
    }

    @Override
    public void onAction(Action action) {
        ScreenActionType actionName = (ScreenActionType) ((ScreenAction) action).type;
        switch (actionName.ordinal()) {
            case 0:
                ScreenState state = this.currentState;
                // Back is ignored while the current state is a ProgressListener. Otherwise the
                // screen finishes moving left to right.
                boolean equals = state instanceof ProgressListener;
                if (!equals) {
                    Transition textDirection = Transition.LEFT_TO_RIGHT;
                    this.ltrDirection = textDirection;
                    this.rightToLeft = false;
                    this.finish();
                    return;
                }
                return;
            case 1:
                Signal event = Signal.INSTANCE;
                this.eventSubject.onNext(event);
                return;
            case 2:
            case 4:
                // Ordinals 2 and 4 both leave the retry to the current state.
                this.currentState.retry();
                return;
            case 3:
                AppConfig links = this.env.accountStore.links;
                // Uses the configured terms address when it is not blank, and a fixed address
                // otherwise.
                String webUrl = StringUtils.isNotBlank(links.termsUrl) ? links.termsUrl : "https://legal.example/terms-and-conditions";
                sendEvent(CodeEntryEvent.SHOW_WEB_PAGE, webUrl);
                return;
            case 5:
                // The current state hears of the edit first; TryAgainState, for one, switches to
                // its next state.
                this.currentState.onCodeChanged();
                String newToken = (String) action.payload;
                // When normalizing gives null, the stored code is cleared and nothing is
                // submitted.
                String code = StringUtils.normalize(newToken);
                if (code != null) {
                    int codeLength = code.length();
                    int desiredLength = this.codeLength;
                    // keep only the last digits when more than the expected length was entered
                    if (codeLength > desiredLength) {
                        String newCode = code.substring(codeLength - desiredLength);
                        codeLength = newCode.length();
                        sendEvent(CodeEntryEvent.SET_CODE, new CodeInput(newCode, this.codeLength));
                        code = newCode;
                    }
                    this.enteredCode = code;
                    if (codeLength == this.codeLength) {
                        // The busy flag goes on before the subclass sends the code.
                        setSending(true);
                        submitCode(code);
                    }
                    return;
                }
                this.enteredCode = null;
                return;
        }
    }

    public void sendMessage() {
        sendEvent(CodeEntryEvent.SET_MESSAGE, new MessageInfo(getCodeLength(), this.codeLength, getPhoneNumber(), null));
    }

    public final void switchState(ScreenState state) {
        // The old state exits before the new one enters, so events and callbacks from exit land
        // before those from enter.
        this.currentState.exit();
        this.currentState = state;
        state.enter();
    }

    /** Goes back to the state a busy one stood for and retries it (a failed verification). */
    public final void retryVerification(ScreenState state) {
        switchState(state);
        state.retry();
    }

    public final void setSending(boolean sending) {
        // Affects only the state that is current at the call.
        this.currentState.setBusy(sending);
    }
}
