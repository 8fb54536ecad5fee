package app.core;

import app.dispatch.CardSettingsScreen;
import app.dispatch.VehicleEditor;
import app.driver.registration.RegistrationStep;
import args.ScreenArgs;
import common.ScreenDeps;
import java.util.function.Supplier;

/**
 * Makes the page a registration step runs, in its flow's screen context: kind 27 the documents
 * page (editable, saving moves on, back returns to the step before), kind 29 the vehicle info page
 * (editable). The pages of kinds 8 (company), 9 (demo mode) and 28 (registration success) are not
 * in the build: their kinds fail.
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
                return new CardSettingsScreen((ScreenDeps) ((RegistrationStep) owner).host.context, true, false, true);
            case 29:
                return new VehicleEditor((ScreenArgs) ((RegistrationStep) owner).host.context, true);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
