/*
 * Runs DeferredTask in two of its modes and reads what the returned Rx types emit. With 5, an
 * envelope is fed to a StreamReceiver; with 2, a grouped list is filtered by a query. Both results
 * are read straight after subscribe, so the assertions depend on the work finishing on the calling
 * thread.
 */
package app.data.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.core.KeyValueEntry;
import app.list.ListItemId;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import listing.ListItem;
import messages.Envelope;
import messages.Pong;
import org.junit.Test;
import stream.EnvelopeTask;
import stream.StreamReceiver;

public class DeferredTaskTest {

    @Test
    public void anEnvelopeSkipsTheMessagesAlreadyProcessedAndMovesTheLastIdForward() throws Throwable {
        List<Object> taken = new ArrayList<>();
        StreamReceiver receiver = new StreamReceiver(taken::add);
        // The receiver's backlog keeps the last processed id, and the consumer records whatever
        // the receiver passes on.
        receiver.backlog.lastProcessedId = 12L;
        List<Pong> messages = new ArrayList<>();
        for (long id = 10; id <= 14; id++) {
            messages.add(new Pong(id, id));
        }
        EnvelopeTask task = new EnvelopeTask(new Envelope(messages, 10L, false), "channel");

        ((Completable) new DeferredTask(task, 5, receiver).get()).subscribe();

        // Messages 10 to 14 arrive with 12 already marked processed, so only 13 and 14, at indexes
        // 3 and 4, reach the consumer, and the last id becomes 14.
        assertEquals(messages.subList(3, 5), taken);
        assertEquals(Long.valueOf(14L), receiver.backlog.lastProcessedId);

        // An envelope of old messages leaves the last id where it is and handles none of them again.
        taken.clear();
        ((Completable) new DeferredTask(new EnvelopeTask(new Envelope(messages.subList(0, 2), 10L, false), "channel"), 5, receiver).get()).subscribe();
        assertEquals(Long.valueOf(14L), receiver.backlog.lastProcessedId);
        assertEquals(List.of(), taken);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theListFilterKeepsMatchingGroupsAndNumbersTheSelectionInTheFilteredList() throws Throwable {
        Map<Character, List<ListItem>> groups = new LinkedHashMap<>();
        groups.put('A', Arrays.asList(new ListItem("Albania", "355", false)));
        // Iraq is the selected row, second in the second group, so its position has to be
        // recomputed once other rows drop out.
        groups.put('I', Arrays.asList(new ListItem("India", "91", false), new ListItem("Iraq", "964", true)));

        List<Object> result = new ArrayList<>();
        ((Single) new DeferredTask("", 2, new KeyValueEntry<>(groups, "ir")).get()).subscribe(result::add);
        KeyValueEntry<List<?>, ListItemId> filtered = (KeyValueEntry<List<?>, ListItemId>) result.get(0);
        assertEquals(1, filtered.key.size());
        // Only Iraq contains "ir", so one entry is left, and the selection moves to group 0, row 0
        // of the filtered list.
        assertEquals(new ListItemId(0, 0), filtered.value);

        // A number matches by code; a selected row filtered out leaves no selection.
        result.clear();
        ((Single) new DeferredTask("", 2, new KeyValueEntry<>(groups, "35")).get()).subscribe(result::add);
        filtered = (KeyValueEntry<List<?>, ListItemId>) result.get(0);
        assertEquals(1, filtered.key.size());
        assertNull(filtered.value);
    }
}
