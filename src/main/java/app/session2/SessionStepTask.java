/*
 * A step whose entry sets the no-code button from its step value: 0 disables it with the inactive
 * text, and any other value enables it with the active text, both texts taken from the presenter's
 * texts(). proceed then moves the presenter on to the step given at construction.
 */
package app.session2;

import app.screens.ScreenPresenter;
import app.steps.Step;
import app.steps.StepOwner;

public final class SessionStepTask extends Step {
    public final VerificationPresenter presenterRef;
    public final Step nextTask;
    public int step;

    public SessionStepTask(VerificationPresenter presenter,
                           Step nextTask,
                           int step) {
        super((StepOwner) null);
        this.step = step;
        this.presenterRef = presenter;
        this.nextTask = nextTask;
    }



    public SessionStepTask(VerificationPresenter presenter,
                           Step nextTask,
                           int step,
                           int d) {
        // Normalizes the step: 1 stays 1 and any other value, e.g. 2, becomes 0; the last argument
        // is ignored.
        this(presenter, nextTask, (step == 1 ? 1 : 0));
    }

    @Override
    public final void enter() {
        int step = this.step;
        ScreenPresenter presenter = (ScreenPresenter) this.presenterRef;
        if (step == 0) {
            ((SessionPresenter) presenter.view).noCodeButton.setEnabled(false);
            ((SessionPresenter) presenter.view).noCodeButton.setValue(presenter.texts().inactiveText());
            return;
        }
        ((SessionPresenter) presenter.view).noCodeButton.setEnabled(true);
        ((SessionPresenter) presenter.view).noCodeButton.setValue(presenter.texts().activeText());
    }

    @Override
    public final void proceed() {
        int step = this.step;
        Step action = this.nextTask;
        VerificationPresenter presenter = this.presenterRef;
        // Both branches pass nextTask to setStep, so the step value does not change where proceed
        // leads.
        if (step == 0) {
            presenter.setStep(action);
        } else {
            presenter.setStep(action);
        }
    }
}
