/*
 * Wraps one session value, typed as a plain Object, in a final field fixed at construction.
 */
package app.network;

/**
 * The clients of the network layer; session is the server session.
 */
public final class NetworkClients {

    public final Object session;

    public NetworkClients(Object session) {
        this.session = session;
    }
}
