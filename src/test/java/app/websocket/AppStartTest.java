/*
 * Tests what DriverApplication does at start against a DispatchServer. The server and its address
 * property are set up in BeforeClass, before Robolectric creates the application for each test. So
 * the first test finds a connection the application already started by itself. The second shuts
 * that client down, stores permit 1001 and runs onCreate again to log in. Both poll with 10 s
 * deadlines, since the client works on its own threads.
 */
package app.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.handler.OrderChannelController;
import app.messages2.DriverProfile;
import app.messages2.DriverProfile2;

import com.lanviren.taxi.newdriver.DriverApplication;

import messages.AccountStatus;
import messages.InitializeRequest;
import messages.ProfileDocument;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.DispatchServer;

/**
 * The app's start against the stand-in dispatch server: the Application connects to the configured
 * address by itself and sends its handshake; with a stored permit it logs in, and the order channel
 * (the session controller of the app's graph) keeps what the server sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppStartTest {
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @Test
    public void appConnectsAtStartAndSendsItsHandshake() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + 10000;
        // Waits for both the server to record a message and the session's channel to be set.
        while (server.received.isEmpty() || app.session.channel == null) {
            assertTrue("no handshake", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        // The first message the server got must be the handshake, with the package name and
        // version "1.0".
        InitializeRequest initialize = (InitializeRequest) server.received.get(0);
        assertEquals(app.getPackageName(), initialize.bundle);
        assertEquals("1.0", initialize.version);
        assertTrue(app.session.channel.isActive());
        app.client.shutdown();
    }

    @Test
    public void loginWithStoredPermitReachesReadyStateWithServerState() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // Shut down before onCreate so the fresh start does not leave the first connection open
        // alongside the new one.
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        OrderChannelController channel = app.component.orderChannel;
        long deadline = System.currentTimeMillis() + 10000;
        // reconnectSubject turning true marks the ready state; the main looper is idled so
        // main-thread updates land.
        while (!Boolean.TRUE.equals(channel.reconnectSubject.getValue())) {
            assertTrue("session not ready", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // After that the channel holds what the server sent: the profile, driver info, account
        // status and the document keyed "license".
        assertTrue(channel.profile instanceof DriverProfile2);
        assertEquals("KRB-2041-778", ((DriverProfile) channel.driverInfo).driverLicense);
        assertEquals(AccountStatus.ACTIVE, channel.accountStatus);
        assertEquals("Driving licence", ((ProfileDocument) channel.ordersById.get("license")).name);
        app.client.shutdown();
    }
}
