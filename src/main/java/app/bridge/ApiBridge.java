package app.bridge;

import app.profile.EventBus;
import app.session4.AbstractSessionController;

import io.reactivex.rxjava3.core.v_2;

/**
 * Sends the screens' requests through the session.
 */
public final class ApiBridge implements EventBus {
    public final AbstractSessionController session;

    public ApiBridge(AbstractSessionController session) {
        this.session = session;
    }

    @Override
    public final v_2 send(Object request) {
        return session.sendRequest(request);
    }
}
