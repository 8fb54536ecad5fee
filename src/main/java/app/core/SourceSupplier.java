/*
 * Builds a registration step's page on demand, with the kind picking the page. Each case reads the
 * owning step's host context and casts it to what that page's constructor needs. Nothing is kept,
 * so every get builds a new page.
 */
package app.core;

import app.dispatch.CardSettingsScreen;
import app.dispatch.VehicleEditor;
import app.driver.registration.RegistrationStep;
import app.driver.registration.RegistrationSuccessPresenter;
import args.ScreenArgs;
import common.ScreenDeps;
import java.util.function.Supplier;

/**
 * Makes the page a registration step runs, in its flow's screen context: kind 27 the documents
 * page (editable, saving moves on, back returns to the step before), kind 28 the registration
 * success page, kind 29 the vehicle info page (editable). The pages of kinds 8 (company) and 9
 * (demo mode) are not in the build: their kinds fail.
 */
public final class SourceSupplier implements Supplier {
    public final int kind;
    public final Object owner;

    public SourceSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 27:
                // For every handled kind the owner must be a RegistrationStep, and its host
                // context must fit the cast that the page needs, or get throws ClassCastException.
                return new CardSettingsScreen((ScreenDeps) ((RegistrationStep) owner).host.context, true, false, true);
            case 28: {
                RegistrationStep step = (RegistrationStep) owner;
                return new RegistrationSuccessPresenter(step, (PresenterContext) step.host.context);
            }
            case 29:
                return new VehicleEditor((ScreenArgs) ((RegistrationStep) owner).host.context, true);
            // Any other kind, 8 and 9 included, throws IllegalStateException with the kind in its
            // message.
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
