package app.data.tasks;

import io.reactivex.rxjava3.core.Maybe;
import protocol.Message;
import session.ClientListener;

/**
 * The dispatch server connection as the deferred tasks see it: its link, whether the login
 * succeeded, and what the successful login handed over.
 */
public class Connection {
    public final ClientListener listener;
    public volatile boolean loggedIn;
    public volatile Message loginPayload;

    public Connection(ClientListener listener) {
        this.listener = listener;
    }

    /** Whether the WebSocket is open. */
    public boolean getConnected() {
        return listener.channel != null && !listener.disconnected;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void onLoginSucceeded(Message payload) {
        this.loginPayload = payload;
    }

    /** Sends the message; emits whether it went out. */
    public Maybe<Boolean> send(Message message) {
        return Maybe.just(listener.send(message));
    }
}
