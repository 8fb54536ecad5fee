/*
 * Reacts to the outcome of the documents step's subscription. A result screen whose rightToLeft
 * flag is set moves the flow forward. A cleared flag or an error sends the navigator back.
 * RegistrationStep.run subscribes kind 0 as the value handler and kind 1 as the error handler.
 */
package app.driver.registration;

import app.dispatch.CardSettingsScreen;
import app.phoneverification.StartupController;
import app.session4.Transition;

import io.reactivex.rxjava3.functions.Consumer;

public final class DocumentsResultConsumer implements Consumer {

    // 0 handles the documents result, any other value an error
    public final int kind;
    public final RegistrationStep step;

    public DocumentsResultConsumer(RegistrationStep step, int kind) {
        this.kind = kind;
        this.step = step;
    }

    @Override
    public final void accept(Object value) {
        Transition leftToRight = Transition.LEFT_TO_RIGHT;
        RegistrationStep step = this.step;
        switch (this.kind) {
            case 0:
                CardSettingsScreen result = (CardSettingsScreen) value;
                boolean rightToLeft = result.rightToLeft;
                StartupController host = step.host;
                // The transition is set on the host before advance or back is called, so the
                // screen change that follows uses the chosen direction.
                if (rightToLeft) {
                    ((RegistrationFlowController) host).transition = Transition.RIGHT_TO_LEFT;
                    step.advance();
                } else {
                    ((RegistrationFlowController) host).transition = leftToRight;
                    step.getNavigator().back();
                }
                break;
            default:
                Throwable error = (Throwable) value;
                step.logger.error("Error on DriverDocumentsController.", error);
                ((RegistrationFlowController) step.host).transition = leftToRight;
                step.getNavigator().back();
        }

    }
}
