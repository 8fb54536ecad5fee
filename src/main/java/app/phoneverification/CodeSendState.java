/*
 * A screen state for when no code has arrived: entering it shows the "no code" event. A retry
 * restarts one of the presenter's code senders and shows the matching message. retry reads
 * retryType from the MissedCallRetryFlow it casts itself to, so its sender and its message type
 * always match.
 */
package app.phoneverification;

import app.handlers.ProfileItemHolderCreator;
import app.state.ScreenState;
import app.ui.event.CodeEntryEvent;
import app.ui.event.MessageInfo;

public abstract class CodeSendState extends ScreenState {
    public final CodeVerificationBase presenter;

    public CodeSendState(CodeVerificationBase codeVerificationBase) {
        super(21, codeVerificationBase);
        this.presenter = codeVerificationBase;
    }

    @Override // app.state.ScreenState
    public void retry() {
        // A retry needs this state to be a MissedCallRetryFlow; any other subclass would fail the
        // cast.
        MissedCallRetryFlow flow = (MissedCallRetryFlow) this;
        int attempt = flow.retryType;
        CodeVerificationBase owner = flow.presenter;
        CodeRequestHandler codeSender;
        // retryType 0 restarts the presenter's resendState, and 1 restarts its codeState. Any
        // other value restarts the contact code sender of a ProfileItemHolderCreator presenter.
        switch (attempt) {
            case 0:
                codeSender = owner.resendState;
                break;
            case 1:
                codeSender = owner.codeState;
                break;
            default:
                codeSender = ((ProfileItemHolderCreator) owner).contactCodeState;
                break;
        }
        codeSender.start();
        int messageType;
        // Message type by retryType: 0 gives 2, 1 gives 1, and any other value gives 3.
        switch (attempt) {
            case 0:
                messageType = 2;
                break;
            case 1:
                messageType = 1;
                break;
            default:
                messageType = 3;
                break;
        }
        presenter.sendEvent(CodeEntryEvent.SET_MESSAGE, new MessageInfo(messageType, presenter.codeLength, presenter.getPhoneNumber(), null));
    }

    @Override // app.state.ScreenState
    public final void enter() {
        presenter.postEvent(CodeEntryEvent.SHOW_NO_CODE);
    }
}
