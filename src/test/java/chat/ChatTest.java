/*
 * Drives the chat end to end. It logs in with stored permit 1001, goes online from the main page,
 * accepts an offer the DispatchServer pushes and opens the chat from the on-the-way page.
 * TripTest's open and await move between pages and poll, while shows scans the chat's message
 * list. A message sent is checked in the server's recorded chatMessages, and messages the server
 * pushes are checked in the list.
 */
package chat;

import static trips.TripTest.await;
import static trips.TripTest.open;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import app.chat.RecipientItem;
import app.messages2.ConnectionState;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverChatActivity;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import iq.com.amin.karbala.driver.R;

import java.util.stream.IntStream;

import launcher.LauncherScreenTest;

import messages2.ChatSendRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.DispatchServer;

/**
 * The driver's chat with the passenger of the order in hand, against the stand-in: the on-the-way
 * page's message button opens it, a message typed and sent reaches the server, and the passenger's
 * reply shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChatTest {
    static DispatchServer server;
    DriverApplication app;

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
    public void aMessageSentReachesTheServerAndThePassengersReplyShows() throws Exception {
        app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The running client is shut down first so the onCreate below starts the only connection,
        // now with the stored permit.
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        LauncherScreenTest.launch();
        DriverMainActivity main = open(DriverMainActivity.class);
        // The switch takes the driver online; the test waits for ONLINE before pushing an offer.
        main.statusSwitchController.statusSwitch.performClick();
        await("driver not online", () -> app.component.orderChannel.statusSubject.getValue() == ConnectionState.ONLINE);
        // The offer's id, 5001, is also the chat recipient's id checked below.
        server.pushOffer("5001");
        open(DriverInstantOfferActivity.class).acceptButton.performClick();
        DriverOnTheWayActivity onTheWay = open(DriverOnTheWayActivity.class);

        onTheWay.findViewById(R.id.driver_on_the_way_message_button).performClick();
        DriverChatActivity chat = open(DriverChatActivity.class);
        assertEquals("Passenger", ((TextView) chat.findViewById(R.id.chat_recipient)).getText().toString());

        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("I am at the gate");
        chat.findViewById(R.id.chat_send_button).performClick();
        await("message not at the server", () -> !server.chatMessages.isEmpty());
        ChatSendRequest sent = server.chatMessages.get(0);
        assertEquals("I am at the gate", sent.text);
        assertEquals(Long.valueOf(5001L), sent.recipient.id);
        // The input is cleared once the message is sent.
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_message_input)).getText().toString());
        // The driver's own message shows with mine true, the passenger's below with mine false.
        await("own message not shown", () -> shows(chat, "I am at the gate", true));

        server.pushChatMessage("5001", "Coming down now");
        await("reply not shown", () -> shows(chat, "Coming down now", false));
        // Ten messages pushed at once (some in the same millisecond) each show.
        for (int i = 1; i <= 10; i++) {
            server.pushChatMessage("5001", "Reply " + i);
        }
        // Every one of the ten texts must show, since each is looked up by its own label.
        await("a reply not shown", () -> IntStream.rangeClosed(1, 10).allMatch(i -> shows(chat, "Reply " + i, false)));
        app.client.shutdown();
    }

    /**
     * Returns true only when messageList holds an item with exactly this label and side; the scan
     * is linear, so an empty list gives false.
     */
    static boolean shows(DriverChatActivity chat, String text, boolean mine) {
        for (RecipientItem item : chat.messageList.items) {
            if (item.label.equals(text) && item.mine == mine) {
                return true;
            }
        }
        return false;
    }
}
