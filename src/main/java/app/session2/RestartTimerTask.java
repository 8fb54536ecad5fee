/*
 * A step that, on entry, disables the no-code button and starts a countdown to a fixed deadline
 * using the presenter's clock and UI handler, ticking into a State built from this step; leaving
 * the step cancels that countdown.
 */
package app.session2;

import app.api.State;
import app.core.Clock;
import app.steps.Step;
import app.steps.StepOwner;
import app.timers.ScheduledTask;
import ui.UiHandler;

public final class RestartTimerTask extends Step {
    public final VerificationPresenter presenterRef;
    public final long deadline;
    public CountdownTimer timer;

    public RestartTimerTask(VerificationPresenter presenter,
                            long deadline) {
        super((StepOwner) null);
        this.presenterRef = presenter;
        this.deadline = deadline;
    }

    @Override
    public final void exit() {
        ScheduledTask pausable = this.timer;
        if (pausable != null) {
            pausable.cancel();
        }
    }

    @Override
    public final void enter() {
        // Cancels any countdown from an earlier entry first, so re-entering never leaves two
        // timers running.
        exit();
        VerificationPresenter presenter = this.presenterRef;
        ((SessionPresenter) presenter.view).noCodeButton.setEnabled(false);
        UiHandler handler = presenter.uiHandler;
        Clock clock = presenter.clock;
        long l = 27;
        long deadline = this.deadline;
        State action = new State((int) l, this);

        long delay = deadline - clock.now();
        long duration = 0;
        // A passed deadline gives a duration of 0 rather than a negative one; deadline 60,000 at
        // clock 45,500 gives 14,500.
        if (delay > 0) {
            duration = delay;
        }

        this.timer = new CountdownTimer(handler, clock, action, duration);
    }
}
