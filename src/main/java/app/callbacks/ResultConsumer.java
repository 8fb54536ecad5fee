/*
 * Routes an Rx result to its owner by kind: kind 12 updates a code verification presenter from a
 * code answer, and kind 13 advances an account step. Any other kind throws only when a value
 * arrives, so kind and owner must match.
 */
package app.callbacks;

import app.phoneverification.AccountStep;
import app.phoneverification.CodeVerificationBase;
import app.ui.event.CodeEntryEvent;
import app.ui.event.CodeInput;
import io.reactivex.rxjava3.functions.Consumer;
import messages.AuthenticationPasswordResponse;

/**
 * The app's merged result callbacks under this name, chosen by kind: 12 a code page's answer to a
 * code it had sent (its senders' requests end here): the page takes the code length the answer
 * gives and waits for the next retry time by the delivery methods it offers; 13 the user info page
 * of the sign-in step (AccountStep kind 1) has its result, so the flow moves on.
 */
public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object owner;

    public ResultConsumer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 12: {
                CodeVerificationBase presenter = (CodeVerificationBase) owner;
                AuthenticationPasswordResponse response = (AuthenticationPasswordResponse) value;
                // As when the page opened: a length of 0 keeps the current one.
                if (response.codeLength != 0 && presenter.codeLength != response.codeLength) {
                    // Example: with a stored length of 6, an answer of 4 stores 4 and sends
                    // SET_CODE with the code typed so far, while an answer of 6 sends nothing.
                    presenter.codeLength = response.codeLength;
                    presenter.sendEvent(CodeEntryEvent.SET_CODE, new CodeInput(presenter.enteredCode, response.codeLength));
                }
                // Runs for every answer, so the retry state is rebuilt even when the length stays
                // the same.
                presenter.switchState(presenter.createStateFor(response.retryAt, response.nextVerificationTypes));
                return;
            }
            case 13:
                ((AccountStep) owner).advance();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
