/*
 * Listener for a transport's requests, opening, text messages, disconnection and errors, plus a
 * subscribeAll hook that takes a Consumer.
 */
package app.listener;

import app.api.State;

import java.util.function.Consumer;

public interface TransportListener extends BaseListener {
    void onRequest(State request);

    void subscribeAll(Consumer consumer);

    void onOpen();

    void onMessage(String data);

    void onDisconnect();

    void onError(String message);
}
