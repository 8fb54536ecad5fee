/*
 * A Runnable that dismisses its card screen's controller when it runs.
 */
package tasks;

import handlers.ControllerBase;

/**
 * What a card screen's controller runs later on the main thread; case 3 closes the screen (once
 * a card was added).
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final ControllerBase controller;

    public DelayedAction(int kind, ControllerBase controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        // kind is not read here, so every run dismisses the controller, whatever kind the action
        // was built with.
        controller.dismiss();
    }
}
