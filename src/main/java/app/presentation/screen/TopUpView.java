/*
 * Bundles the top-up screen's controls, all made with the view: navigation, the payment method
 * with its account and icon, amount, fee and continue. It also has its own dialog queue, progress
 * indicator and timer.
 */
package app.presentation.screen;

import app.screen.ScreenView;
import ui.ScreenContext;

/**
 * The top-up screen's controls (screenType 7).
 */
public final class TopUpView implements ScreenView {
    public final Control navigationButton = new Control();
    public final Control paymentMethod = new Control();
    public final Control paymentAccount = new Control();
    public final Control paymentIcon = new Control();
    public final Control amount = new Control();
    public final Control fee = new Control();
    public final Control continueButton = new Control();
    public final DialogQueue dialogs = new DialogQueue();
    /**
     * The progress indicator starts hidden with no message, because ProgressControl's fields
     * default to false and null.
     */
    public final ProgressControl progress = new ProgressControl();
    public final ScreenTimer timer = new ScreenTimer();
    public final ScreenContext context;

    public TopUpView(ScreenContext context) {
        this.context = context;
        // The fee shows only once a fee is posted (SHOW_FEE with an amount).
        fee.visible = false;
    }
}
