/*
 * Runs the whole app once against a local dispatch server and prints what it reaches, with no
 * assertions. The server starts before the test class, and its URI goes into the WebSocket
 * client's property. The test waits for the app's first message, reports the session and the order
 * channel, then launches the launcher screen and walks its visible views.
 */
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;

import launcher.LauncherScreenTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.DispatchServer;

/**
 * The program's start (see README): starts the stand-in dispatch server, points the app at it,
 * opens the app from the manifest's launcher intent under Robolectric, and prints the session's
 * handshake, the state the app's session controller (the order channel) holds, and what the
 * launcher screen shows. Not a test: run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Start {
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        // Set before the test's application is created, so the app can find this server when it
        // starts.
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // Polls every 20 ms for up to 500 rounds, about 10 seconds, until the server has received
        // something; on timeout it carries on and prints whatever is there.
        for (int i = 0; i < 500 && server.received.isEmpty(); i++) {
            Thread.sleep(20);
        }
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        System.out.println("Session: " + (app.session.channel != null ? "connected to " + server.uri() : "not connected")
                + (app.session.loginRequest == null ? ", no sign-in kept" : ""));
        System.out.println("Server received: " + server.received);
        // Runs the main looper's pending tasks so the order channel's state is current before it
        // is printed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        app.handler.OrderChannelController channel = app.component.orderChannel;
        System.out.println("Session controller: ready=" + channel.reconnectSubject.getValue()
                + ", account status=" + channel.accountStatus + ", profile=" + channel.profile);
        Activity activity = LauncherScreenTest.launch();
        System.out.println(activity.getClass().getName() + " (" + activity.getTitle() + ")");
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Prints a view tree depth first, skipping invisible views together with their children.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // Button is a TextView, so it lands here and is marked with brackets; views that are
            // neither a TextView nor a ViewGroup print nothing.
            System.out.println(view instanceof Button ? "[" + text + "]" : text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
