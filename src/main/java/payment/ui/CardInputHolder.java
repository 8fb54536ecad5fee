package payment.ui;

import screen.StateHost;

import ui.ScreenState;

/**
 * The add-card screen's state, made in its state host (the screen's form).
 */
public final class CardInputHolder implements ScreenState {
    public final StateHost host;

    public CardInputHolder(StateHost host) {
        this.host = host;
    }

    public final StateHost getForm() {
        return host;
    }
}
