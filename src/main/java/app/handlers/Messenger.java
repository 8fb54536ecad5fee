/*
 * Sends a presenter's one-time messages through send, so a message sent while no view model is
 * attached waits for the next one.
 */
package app.handlers;

import action.BaseAction;

/**
 * Shows a presenter's one-time messages on its screen.
 */
public final class Messenger {
    public static final String NETWORK_ERROR = "network_error";
    public final BasePresenter presenter;

    public Messenger(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public final void showNetworkError() {
        presenter.send(new BaseAction(NETWORK_ERROR, null));
    }
}
