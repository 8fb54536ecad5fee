/*
 * Holds the client and login state of one controller's link. Whether it is connected is read from
 * the client's channel on each call, never stored.
 */
package controller;

import io.reactivex.rxjava3.core.Maybe;
import protocol.Message;
import session.ClientListener;

/**
 * A controller's connection to the server: the client that carries its messages and the listener
 * told of the connection's changes.
 */
public class Connection {
    public volatile ClientListener client;
    public Object listener;
    public volatile boolean loggedIn;
    public volatile Message loginPayload;

    public boolean isConnected() {
        ClientListener current = client;
        // client is read once into a local, so a concurrent swap cannot change it between the null
        // check and the channel checks.
        return current != null && current.channel != null && current.channel.isActive();
    }

    /** isConnected, as the deferred tasks read it. */
    public boolean getConnected() {
        return isConnected();
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** Keeps what a successful login handed over. */
    public void onLoginSucceeded(Message payload) {
        this.loginPayload = payload;
    }

    /** Sends the message; emits whether it went out. */
    public Maybe<Boolean> send(Message message) {
        // Requires a client to be set. The emitted boolean is whatever the client's send returns.
        return Maybe.just(client.send(message));
    }
}
