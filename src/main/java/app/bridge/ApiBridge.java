/*
 * Implements the profile EventBus by sending each request over the session's order channel api and
 * expecting the answer under the next message id.
 */
package app.bridge;

import app.handler.OrderChannelController;
import app.profile.EventBus;
import app.session4.AbstractSessionController;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.v_2;

import protocol.Message;

/**
 * Sends the screens' requests through the session; the single gives the server's answer, the
 * message of the id that follows the request's in the app's table (the profile deletion, 167, is
 * answered by 168).
 */
public final class ApiBridge implements EventBus {
    public final AbstractSessionController session;

    public ApiBridge(AbstractSessionController session) {
        this.session = session;
    }

    @Override
    public final v_2 send(Object request) {
        Message message = (Message) request;
        // The session must be an OrderChannelController and the request a Message, or the casts
        // throw; the answer id is computed from the request's, never looked up.
        return ObservableSource.single(((OrderChannelController) session).api.request(message, message.getId() + 1));
    }
}
