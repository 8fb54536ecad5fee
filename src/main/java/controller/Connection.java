package controller;

import session.ClientListener;

/**
 * A controller's connection to the server: the client that carries its messages and the listener
 * told of the connection's changes.
 */
public class Connection {
    public volatile ClientListener client;
    public Object listener;

    public boolean isConnected() {
        ClientListener current = client;
        return current != null && current.channel != null && current.channel.isActive();
    }
}
