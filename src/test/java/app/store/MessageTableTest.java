package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import encoding.MessageWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import org.junit.Test;
import protocol.Message;
import protocol.MessageFactory;
import protocol.MessageReader;
import protocol.MessageUtil;
import session.SessionRegistry;
import text.StringSink;

/**
 * The app's message table (BaseStatementRunner, which the app and the stand-in read through as
 * SessionRegistry): each id it puts a factory under makes the message of that id, and the messages
 * of each of its factory kinds, written with the codec, are read back through the table by their id;
 * each message made with its required fields prints.
 */
public class MessageTableTest {
    private static final String[] KINDS = {
        "app.api.MessageFactory2",
        "app.messages2.MessageFactory",
        "messages.MessageFactory",
        "messages.MessageFactory2",
        "messages2.OrderMessageFactory",
        "orderfactories.OrderMessageFactories$EventFactory",
        "orderfactories.OrderMessageFactories$ModelFactory",
        "orderfactories.OrderMessageFactories$NotificationFactory",
        "orderfactories.OrderMessageFactories$RequestFactory",
        "orderfactories.OrderMessageFactories$StateFactory",
        "registration.MessageFactories$EnumFactory",
        "registration.MessageFactories$EventFactory",
    };

    @Test
    public void theTableReadsAMessageOfEachKind() throws IOException {
        SessionRegistry table = new SessionRegistry();
        Map<String, Integer> readByKind = new TreeMap<>();
        for (Map.Entry<Integer, MessageFactory> entry : table.factories.entrySet()) {
            int id = entry.getKey();
            Message made = table.create(id);
            assertEquals("message made under " + id, id, made.getId());
            // Each one with its required fields prints its text.
            assertTrue(made.getClass().getName(), !made.isInitialized() || MessageUtil.print(made, new StringSink()).toString().length() > 0);
            String kind = entry.getValue().getClass().getName();
            if (!Arrays.asList(KINDS).contains(kind) || !made.isInitialized()) {
                continue;
            }
            Message read = MessageReader.decode(MessageWriter.encode(made), table);
            assertSame("message read under " + id, made.getClass(), read.getClass());
            assertEquals(id, read.getId());
            readByKind.merge(kind, 1, Integer::sum);
        }
        assertEquals(new TreeSet<>(Arrays.asList(KINDS)), readByKind.keySet());
    }
}
