package app.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanviren.taxi.newdriver.DriverApplication;

import app.handler.OrderChannelController;
import app.messages2.DriverProfile;
import app.messages2.DriverProfile2;

import messages.AccountStatus;
import messages.ProfileDocument;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.DispatchServer;

/**
 * The session from the app's start to its ready state: with a stored permit the Application logs
 * in, and the order channel (the session controller of the app's graph) keeps what the stand-in
 * server sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SessionStateTest {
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
    public void loginWithStoredPermitReachesReadyStateWithServerState() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        OrderChannelController channel = app.component.orderChannel;
        long deadline = System.currentTimeMillis() + 10000;
        while (!Boolean.TRUE.equals(channel.reconnectSubject.getValue())) {
            assertTrue("session not ready", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(channel.profile instanceof DriverProfile2);
        assertEquals("KRB-2041-778", ((DriverProfile) channel.driverInfo).driverLicense);
        assertEquals(AccountStatus.ACTIVE, channel.accountStatus);
        assertEquals("Driving licence", ((ProfileDocument) channel.ordersById.get("license")).name);
        app.client.shutdown();
    }
}
