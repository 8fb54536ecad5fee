/*
 * Runnable run after the camera permission answer. Kind 0 asks the controller to start a scan, and
 * any other kind only records the refusal.
 */
package app.addcard;

import app.ui.event.CardEvent;

/**
 * The answer to the add-card screen's camera permission request: case 0 (granted) starts the card
 * scan, case 1 (refused) only notes it.
 */
public final class PermissionCallback implements Runnable {
    public final AddCreditCardController controller;
    public final int kind;

    public PermissionCallback(AddCreditCardController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 is treated as a refusal.
        if (kind == 0) {
            controller.emitEvent(CardEvent.SCAN_CARD);
        } else {
            controller.trackAction(true, "cameraPermissionDenied");
        }
    }
}
