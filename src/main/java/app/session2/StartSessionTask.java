/*
 * A step whose entry enables the no-code button and shows the presenter's active text on it; it
 * keeps no other state and overrides no other method.
 */
package app.session2;

import app.screens.ScreenPresenter;
import app.steps.Step;
import app.steps.StepOwner;

public final class StartSessionTask extends Step {
    public final VerificationPresenter presenter;

    public StartSessionTask(VerificationPresenter presenter) {
        super((StepOwner) null);
        this.presenter = presenter;
    }

    @Override
    public final void enter() {
        ScreenPresenter view = (ScreenPresenter) presenter;
        ((SessionPresenter) view.view).noCodeButton.setEnabled(true);
        ((SessionPresenter) view.view).noCodeButton.setValue(view.texts().activeText());
    }
}
