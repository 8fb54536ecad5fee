/*
 * Exercises the client's connection with no Android involved. WebSocketClient connects to a
 * DispatchServer, and a ClientListener collects what the session hands on. The listener is built
 * from a SessionRegistry, an InitializeRequest, an optional LoginRequest and a sink. Each test
 * starts its own server through connect, and stop shuts down the client and the server after every
 * test. Messages arrive on the client's threads, so the list is copy-on-write and the checks poll
 * with await.
 */
package app.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.messages2.DriverProfile;
import app.messages2.DriverProfile2;

import messages.AccountStatus;
import messages.AuthResult;
import messages.EntityId;
import messages.InitializeRequest;
import messages.LoginRequest;
import messages.ProfileDocument;
import messages.RemoteDisconnect;
import messages.SessionReadyMessage;
import messages.UpdateAccountMessage;

import org.junit.After;
import org.junit.Test;

import protocol.AccountStatusMessage;
import protocol.Message;

import session.ClientListener;
import session.SessionRegistry;

import standin.DispatchServer;

/**
 * The connection through WebSocketClient, ConnectThread and the pipeline against the stand-in
 * dispatch server: the handshake, and the error paths the session handles.
 */
public final class ConnectionTest {

    private final WebSocketClient client = new WebSocketClient();
    /**
     * Copy-on-write because the client's threads add while the test thread reads.
     */
    private final List<Message> session = new CopyOnWriteArrayList<>();
    private DispatchServer server;

    @After
    public void stop() {
        client.shutdown();
        // server stays null when a test never calls connect, as in refusedConnectionIsReported.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Starts a fresh server on a free port and connects with a listener that sends the handshake
     * and then a login with the given permit, passing every session message into session.
     */
    private ClientListener connect(long permit) throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        EntityId permitId = new EntityId();
        permitId.id = permit;
        ClientListener listener = new ClientListener(new SessionRegistry(),
                new InitializeRequest("iq.com.amin.karbala.driver", "1.0", "en", "UTC"),
                new LoginRequest(permitId, Boolean.TRUE), session::add);
        client.connect(server.uri(), listener);
        return listener;
    }

    /**
     * Polls every 20 ms and fails with "timed out" after 10 s.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    @Test
    public void handshakeLogsInAndTheSessionGetsItsState() throws Exception {
        ClientListener listener = connect(1001);
        // Waits until the last collected message is a SessionReadyMessage, which closes the
        // login's burst of state.
        await(() -> !session.isEmpty() && session.get(session.size() - 1) instanceof SessionReadyMessage);
        // server.received keeps arrival order: the handshake at 0, the login at 1.
        assertTrue(server.received.get(0) instanceof InitializeRequest);
        assertEquals("UTC", ((InitializeRequest) server.received.get(0)).timeZoneId);
        assertEquals(1001L, (long) ((LoginRequest) server.received.get(1)).authPermitId.id);
        // The login's answer (129) is read as the session's authorization, with its chat token.
        assertTrue(((model.SessionAuthMessage) session.get(0)).authorized);
        assertEquals("chat-7f3a1001", ((model.SessionAuthMessage) session.get(0)).token);
        // The messages after the authorization come in this order: driver profile, second profile,
        // account update, account status, document.
        assertEquals("KRB-2041-778", ((DriverProfile) session.get(1)).driverLicense);
        assertTrue(session.get(2) instanceof DriverProfile2);
        assertEquals("Ali Hassan", ((UpdateAccountMessage) session.get(3)).account.fullName);
        assertEquals(AccountStatus.ACTIVE, ((AccountStatusMessage) session.get(4)).status);
        assertEquals("KRB-2041-778", ((ProfileDocument) session.get(5)).content);
        // authFailed stays null when login succeeds.
        assertNull(listener.authFailed);
    }

    @Test
    public void refusedPermitIsReportedAndDropped() throws Exception {
        // The server refuses permit 7: authFailed gets the result, loginRequest is cleared and
        // nothing reaches the sink.
        ClientListener listener = connect(7);
        await(() -> listener.authFailed != null);
        assertEquals(AuthResult.AUTH_ACCESS_DENIED, listener.authFailed.result);
        assertNull(listener.loginRequest);
        assertTrue(session.isEmpty());
    }

    @Test
    public void remoteDisconnectClosesTheConnection() throws Exception {
        ClientListener listener = connect(1001);
        await(() -> !session.isEmpty());
        RemoteDisconnect disconnect = new RemoteDisconnect();
        // The reset flag is checked on the copy the listener keeps.
        disconnect.reset = true;
        server.push(disconnect);
        // The listener sets disconnected once the connection closes and keeps the RemoteDisconnect
        // it received.
        await(() -> listener.disconnected);
        assertTrue(listener.remoteDisconnect.reset);
        assertNull(listener.loginRequest);
    }

    @Test
    public void refusedConnectionIsReported() throws Exception {
        // Binding port 0 and closing the socket yields a port with nothing listening, so the
        // connect is refused.
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        ClientListener listener = new ClientListener(new SessionRegistry(),
                new InitializeRequest("iq.com.amin.karbala.driver", "1.0", "en", "UTC"), null, session::add);
        ConnectThread thread = client.connect("ws://127.0.0.1:" + port + "/", listener);
        await(() -> listener.error != null);
        // The refusal is kept as listener.error; the connect thread ends, and disconnected stays
        // false because no connection existed.
        assertTrue(listener.error instanceof ConnectException);
        assertTrue(thread.finished);
        assertTrue(!listener.disconnected);
    }
}
