/*
 * Handles the vehicle info step's outcome in the same way the documents consumer handles its own.
 * A VehicleEditor result with its completed flag set advances the flow. An unfinished result or an
 * error goes back through the navigator. For its default kind, RegistrationStep.run subscribes
 * kind 0 for values and kind 1 for errors.
 */
package app.driver.registration;

import app.dispatch.VehicleEditor;
import app.handlers.BaseProfilePresenter;
import app.phoneverification.StartupController;
import app.session4.Transition;

import io.reactivex.rxjava3.functions.Consumer;

public final class VehicleInfoResultConsumer implements Consumer {

    // 0 handles the vehicle info result, any other value an error
    public final int kind;
    public final RegistrationStep step;

    public VehicleInfoResultConsumer(RegistrationStep step, int kind) {
        this.kind = kind;
        this.step = step;
    }

    @Override
    public final void accept(Object value) {
        Transition leftToRight = Transition.LEFT_TO_RIGHT;
        RegistrationStep step = this.step;
        switch (this.kind) {
            case 0:
                BaseProfilePresenter result = (VehicleEditor) value;
                boolean completed = result.completed;
                StartupController host = step.host;
                if (completed) {
                    ((RegistrationFlowController) host).transition = Transition.RIGHT_TO_LEFT;
                    step.advance();
                } else {
                    ((RegistrationFlowController) host).transition = leftToRight;
                    step.getNavigator().back();
                }
                break;
            // An error is logged with the step's logger and then handled like an unfinished
            // result, so the flow goes back with a left-to-right transition.
            default:
                Throwable error = (Throwable) value;
                step.logger.error("Error on DriverVehicleInfoController.", error);
                ((RegistrationFlowController) step.host).transition = leftToRight;
                step.getNavigator().back();
        }

    }
}
