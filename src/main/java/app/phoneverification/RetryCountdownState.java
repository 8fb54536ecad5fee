/*
 * A state that waits until a set time. Entering it shows that time and schedules retryRunnable;
 * exiting cancels it. delayMillis is used as a point in time on the presenter's clock, not as a
 * length.
 */
package app.phoneverification;

import app.state.ScreenState;
import app.ui.event.CodeEntryEvent;

public abstract class RetryCountdownState extends ScreenState {
    public final long delayMillis;
    public final CodeVerificationBase presenter;
    public final androidx.activity.PhoneVerificationDelayedStep retryRunnable = new androidx.activity.PhoneVerificationDelayedStep(27, this);

    public RetryCountdownState(CodeVerificationBase codeVerificationBase, long baseTime) {
        super(21, codeVerificationBase);
        this.presenter = codeVerificationBase;
        this.delayMillis = baseTime;
    }

    @Override // app.state.ScreenState
    public final void enter() {
        CodeVerificationBase presenter = this.presenter;
        presenter.sendEvent(CodeEntryEvent.SHOW_RETRY_AT, this.delayMillis);
        // The wait is the target time minus now. Example: with a target of now + 30000, the
        // runnable is posted after 30000 ms; a target already passed gives a delay of zero or
        // less.
        this.presenter.handler.postDelayed(this.retryRunnable, this.delayMillis - this.presenter.clock.now());
    }

    @Override // app.state.ScreenState
    public final void exit() {
        // Runs from switchState or onDestroy, so the runnable cannot fire after the state is left.
        this.presenter.handler.removeCallbacks(this.retryRunnable);
    }
}
