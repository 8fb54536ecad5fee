package app.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanviren.taxi.newdriver.DriverApplication;

import messages.InitializeRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.DispatchServer;

/**
 * The app's start against the stand-in dispatch server: the Application connects to the configured
 * address by itself and sends its handshake.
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
        while (server.received.isEmpty()) {
            assertTrue("no handshake", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        InitializeRequest initialize = (InitializeRequest) server.received.get(0);
        assertEquals(app.getPackageName(), initialize.bundle);
        assertEquals("1.0", initialize.version);
        assertTrue(app.session.channel.isActive());
        app.client.shutdown();
    }
}
