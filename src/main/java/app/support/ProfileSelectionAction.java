/*
 * A Supplier that builds the profiles presenter from the profiles the step has stored, choosing
 * the transition from firstAttempt. Any kind other than 3 throws.
 */
package app.support;

import app.driver.registration.ProfileStep;
import app.session4.Transition;
import java.util.function.Supplier;
import messages.ProfilesAndCompanies;

/**
 * What a profile step runs, chosen by kind: 3 makes the profiles page's presenter in the flow's
 * screen host with the profiles the account store holds; the first request opens it going forward,
 * a later one (the flow came back to it) going back.
 */
public final class ProfileSelectionAction implements Supplier {
    public final ProfileStep step;
    public final boolean firstAttempt;
    public final int kind;

    public ProfileSelectionAction(ProfileStep step, boolean firstAttempt, int kind) {
        this.step = step;
        this.firstAttempt = firstAttempt;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 3: {
                // Reads the stored profiles at call time, so a later request sees whatever the
                // account store holds then.
                ProfilesAndCompanies profiles = step.getDb().profilesAndCompanies;
                // firstAttempt true gives RIGHT_TO_LEFT; false gives LEFT_TO_RIGHT.
                return new ProfileSelectionPresenter(step.host.context, profiles.profiles,
                        firstAttempt ? Transition.RIGHT_TO_LEFT : Transition.LEFT_TO_RIGHT);
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
