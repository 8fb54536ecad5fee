/*
 * Connects the session to the network channel. onConnected writes the initialize request and, if a
 * login is kept, the login as well, in one flush. onMessage handles refusals and remote
 * disconnects itself and hands every other message to the session consumer. Any login that is sent
 * first raises the SessionRegistry flag, so that the next 129 is read as its answer.
 */
package session;

import connect.ConnectListener;

import io.netty.channel.Channel;

import java.util.function.Consumer;

import messages.AuthFailedResponse;
import messages.InitializeRequest;
import messages.LoginRequest;
import messages.RemoteDisconnect;

import protocol.Message;

import registry.ExtensionRegistry;

/**
 * The session's side of the connection: once connected it sends the handshake (initialize, then
 * login when a login permit is kept), hands every other received message to the session, and
 * keeps what the connection reported; a remote disconnect ends the session (loggedOut).
 */
public class ClientListener implements ConnectListener {

    public final ExtensionRegistry registry;
    public final InitializeRequest initializeRequest;
    public final Consumer<Message> session;
    /**
     * This becomes null when the server refuses the login or resets the session, so later connects
     * send only the initialize request.
     */
    public volatile LoginRequest loginRequest;
    /**
     * The channel is kept after a disconnect too; send checks isActive, so it refuses a closed
     * channel.
     */
    public volatile Channel channel;
    public volatile AuthFailedResponse authFailed;
    public volatile RemoteDisconnect remoteDisconnect;
    public volatile Throwable error;
    public volatile boolean disconnected;
    /** What the session does once the server has ended it (the order channel's onLoggedOut). */
    public volatile Runnable loggedOut;

    public ClientListener(ExtensionRegistry registry, InitializeRequest initializeRequest, LoginRequest loginRequest,
            Consumer<Message> session) {
        this.registry = registry;
        this.initializeRequest = initializeRequest;
        this.loginRequest = loginRequest;
        this.session = session;
    }

    @Override
    public ExtensionRegistry getRegistry() {
        return registry;
    }

    @Override
    public void onConnected(Channel channel) {
        this.channel = channel;
        channel.write(initializeRequest);
        // Reading the field once means an onMessage that clears it between the check and the write
        // cannot make the write use null.
        LoginRequest login = loginRequest;
        if (login != null) {
            // The flag is raised before the login is written, so it is already set when the answer
            // is read.
            loginSent();
            channel.write(login);
        }
        channel.flush();
    }

    @Override
    public void onMessage(Message message) {
        if (message instanceof AuthFailedResponse) {
            // The kept permit was refused: it is not sent again.
            authFailed = (AuthFailedResponse) message;
            loginRequest = null;
        } else if (message instanceof RemoteDisconnect) {
            // The server ends the session; with reset the kept permit is dropped too.
            RemoteDisconnect disconnect = (RemoteDisconnect) message;
            remoteDisconnect = disconnect;
            if (disconnect.reset) {
                loginRequest = null;
            }
            // The channel is closed before loggedOut runs; loggedOut is read once, so a concurrent
            // change cannot null it after the check.
            channel.close();
            Runnable ended = loggedOut;
            if (ended != null) {
                ended.run();
            }
        } else {
            // Refusals and remote disconnects never reach the session; every other message does.
            session.accept(message);
        }
    }

    /**
     * Sends a message on the open connection; false when there is none.
     */
    public boolean send(Message message) {
        Channel current = channel;
        // With no channel yet, or an inactive one, nothing is written and false is returned.
        if (current == null || !current.isActive()) {
            return false;
        }
        if (message instanceof LoginRequest) {
            loginSent();
        }
        current.writeAndFlush(message);
        return true;
    }

    /** The server answers a login with 129 (SessionAuthMessage): the registry reads the next one so. */
    private void loginSent() {
        // With any other registry no flag is set, and a 129 is read however that registry reads
        // it.
        if (registry instanceof SessionRegistry) {
            ((SessionRegistry) registry).loginPending = true;
        }
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
    }

    @Override
    public void onDisconnected() {
        disconnected = true;
    }
}
