/*
 * Runs one of two delayed phone verification steps, picked by kind, with owner cast to the type
 * that kind needs. An owner of the wrong type throws ClassCastException.
 */
package androidx.activity;

import app.phoneverification.MissedCallRetryFlow;
import app.phoneverification.ProgressStep;
import app.phoneverification.WaitingCodeState;

/**
 * The app's merged runnables under this name, chosen by kind: 27 the code page's wait is over, so
 * it offers a new code by the method it waited for; 25 a progress step's page has been shown long
 * enough, so it closes and the step completes.
 */
public final class PhoneVerificationDelayedStep implements Runnable {
    public final int kind;
    public final Object owner;

    public PhoneVerificationDelayedStep(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 27: {
                WaitingCodeState state = (WaitingCodeState) owner;
                // Builds the retry flow from the waiting state's presenter, retry type and
                // variant, and makes it the presenter's state.
                state.presenter.switchState(new MissedCallRetryFlow(state.presenter, state.retryType, state.variant));
                return;
            }
            case 25: {
                ProgressStep step = (ProgressStep) owner;
                if (step.progressScreen != null) {
                    step.progressScreen.dismiss();
                    // The screen is cleared after it is dismissed, so a second run does not
                    // dismiss it again.
                    step.progressScreen = null;
                }
                // The step completes whether or not a progress screen was still shown.
                step.complete();
                return;
            }
            default:
                // Any kind other than 25 or 27 throws with the kind in the message, for example
                // "kind 3".
                throw new IllegalStateException("kind " + kind);
        }
    }
}
