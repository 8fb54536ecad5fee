/*
 * Consumer that ends a profile step's page: kind 0 takes the chosen id, and any other kind takes a
 * failure.
 */
package app.phoneverification;

import app.driver.registration.ProfileStep;
import io.reactivex.rxjava3.functions.Consumer;
import messages.EntityId;

/**
 * What a profile step does with its page's end, chosen by kind: 0 the profile chosen (its id) is
 * selected and the flow goes on; 1 the page failed, which is logged.
 */
public final class SelectProfileConsumer implements Consumer {
    public final ProfileStep step;
    public final int kind;

    public SelectProfileConsumer(ProfileStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                // The pending flag is cleared before selectProfile runs, so anything selectProfile
                // triggers already sees no selection waiting.
                step.pendingProfileSelection = false;
                step.selectProfile((EntityId) value);
                return;
            default:
                // Only logged: the pending flag stays as it was and no profile is selected. The
                // value must be a Throwable or the cast throws.
                step.logger.error("Error on profile selection.", (Throwable) value);
        }
    }
}
