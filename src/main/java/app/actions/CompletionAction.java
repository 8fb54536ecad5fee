/*
 * Runs one of three registration-flow endings picked by kind, casting the owner to the step type
 * that kind expects. Kind 7 stores its flag and sets the transition before it advances.
 */
package app.actions;

import app.driver.registration.ProfileStep;
import app.driver.registration.RegistrationFlowController;
import app.driver.registration.RegistrationStep;
import app.session4.Transition;
import io.reactivex.rxjava3.functions.Action;

/**
 * What a registration step does when the page it opened ends with no result: kind 6, the company
 * page, is taken as no company (the flow goes back to the profile); kind 7, the demo mode page, is
 * kept as shown, so the step is skipped from then on, and the flow moves on; kind 8, the profiles
 * page, closed with no profile: the driver logged out, and the flow ends.
 */
public final class CompletionAction implements Action {
    public final int kind;
    public final Object owner;

    public CompletionAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Case 6 only calls applyLeftToRightLayout; it writes no preference and does not call
            // advance.
            case 6:
                ((RegistrationStep) owner).applyLeftToRightLayout();
                return;
            case 7: {
                RegistrationStep step = (RegistrationStep) owner;
                // The stored value is the string "true", not a boolean, so any reader must compare
                // it as text.
                step.host.locationSettings.preferences.putString("DEMO_MODE_STEP_WAS_SHOWN", "true");
                ((RegistrationFlowController) step.host).transition = Transition.RIGHT_TO_LEFT;
                step.advance();
                return;
            }
            case 8: {
                // The profiles page closed with no profile chosen (the driver logged out): the
                // flow ends, as it does when the user page logs out.
                ProfileStep step = (ProfileStep) owner;
                // Clearing the pending flag before finish means the step no longer waits for a
                // selection once the flow has ended.
                step.pendingProfileSelection = false;
                step.host.finish();
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
