/*
 * A state that enables the try-again control while it is current and disables it on exit. A retry
 * or any code edit moves to nextState, and a retry then also runs the optional onSuccess.
 */
package app.phoneverification;

import app.retry.RetryAction;
import app.state.ScreenState;
import app.ui.event.CodeEntryEvent;

public final class TryAgainState extends ScreenState {
    public final Runnable onSuccess;
    public final CodeVerificationBase presenter;
    public final ScreenState nextState;

    public TryAgainState(CodeVerificationBase presenter, RetryAction runnable, ScreenState next) {
        super(21, presenter);
        this.presenter = presenter;
        this.onSuccess = runnable;
        this.nextState = next;
    }

    @Override // app.state.ScreenState
    public final void exit() {
        this.presenter.sendEvent(CodeEntryEvent.ENABLE_TRY_AGAIN, false);
    }

    @Override // app.state.ScreenState
    public final void enter() {
        this.presenter.sendEvent(CodeEntryEvent.ENABLE_TRY_AGAIN, true);
    }

    @Override // app.state.ScreenState
    public final void retry() {
        // Switching first disables the control and enters the next state before onSuccess runs, so
        // onSuccess sees the next state as current.
        this.presenter.switchState(this.nextState);
        Runnable runnable = this.onSuccess;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // app.state.ScreenState
    public final void onCodeChanged() {
        // Any edit of the code leaves this state without running onSuccess.
        this.presenter.switchState(this.nextState);
    }
}
