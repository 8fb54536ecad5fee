/*
 * Follows trips through the subject groups: an order update stored under a key becomes a
 * ScheduledTripPresenter, and the groups publish it on subjects for added, active, removed and
 * summary or pending trips. The first test also checks that the trip shares one ref-counted
 * StoreEntry, keyed by order id, with the group's secondary node. A second update of the same
 * order must not count that entry again. The second test does the same for a SubjectHub fed an
 * ActiveOrderMessage.
 */
package app.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.messages2.ActiveOrderMessage;
import app.messages2.OrderDetails;
import app.messages2.OrderStatus;
import app.trip.ScheduledTripPresenter;
import java.util.ArrayList;
import java.util.List;
import messages.EntityId;
import orders.Trip;
import org.junit.Test;
import store.StoreEntry;
import time.TimeSyncer;

public class TripStoreTest {

    /**
     * Builds only what the store reads: the trip's id and its status; a null status stands for an
     * order with none.
     */
    private static OrderDetails order(long id, OrderStatus status) {
        OrderDetails details = new OrderDetails();
        details.trip = new Trip();
        details.trip.id = new EntityId();
        details.trip.id.id = id;
        details.trip.status = status;
        return details;
    }

    @Test
    public void anOrderGoesToItsStatusSubjectAndHoldsTheOrdersSharedStateEntry() {
        // Subscribing before the first update matters, since items published earlier would not
        // reach these lists.
        SubjectGroup group = new SubjectGroup(new TimeSyncer());
        List<Object> active = new ArrayList<>(), added = new ArrayList<>(), removed = new ArrayList<>(), summaries = new ArrayList<>();
        group.activeSubject.subscribe(active::add);
        group.addedSubject.subscribe(added::add);
        group.removedSubject.subscribe(removed::add);
        group.summarySubject.subscribe(summaries::add);

        group.primaryNode.update("a", order(7, OrderStatus.ASSIGNED));
        // obtain returns what update stored under the same key, here the presenter made from the
        // order.
        ScheduledTripPresenter trip = (ScheduledTripPresenter) group.primaryNode.obtain("a");
        // A first status makes it an added trip.
        assertEquals(List.of(trip), added);
        assertEquals(List.of(trip), active);
        // The summary subject publishes the whole trip list, so one trip shows up as a one-element
        // list.
        assertEquals(List.of(List.of(trip)), summaries);
        // The state entry is looked up by the trip's order id, 7, and must be the same object the
        // trip holds as its stateMachine.
        StoreEntry state = (StoreEntry) group.secondaryNode.entries.get(trip.getOrderId());
        assertSame(state, trip.stateMachine);
        // One trip holds the entry, so its count is 1.
        assertEquals(1L, state.refCount);

        // The same order without a status is removed; its state entry is kept, not counted again.
        group.primaryNode.update("a", order(7, null));
        // The update under the same key with a null status publishes the same presenter as
        // removed.
        assertEquals(List.of(trip), removed);
        // Removal adds nothing to active, which still holds the single earlier item.
        assertEquals(1, active.size());
        // The refCount stays at 1, showing the second update of order 7 reused the entry instead
        // of taking another reference.
        assertEquals(1L, state.refCount);
    }

    @Test
    public void anActiveOrderOpensItsTripAndPublishesTheTrips() {
        SubjectHub hub = new SubjectHub(new TimeSyncer());
        List<Object> active = new ArrayList<>(), pending = new ArrayList<>();
        hub.activeSubject.subscribe(active::add);
        hub.pendingSubject.subscribe(pending::add);

        hub.node.update("a", new ActiveOrderMessage());
        Object trip = hub.node.obtain("a");
        // An empty ActiveOrderMessage is enough to create the trip and publish it as active.
        assertEquals(List.of(trip), active);
        // The pending subject publishes the whole list, holding only the new trip.
        assertEquals(List.of(List.of(trip)), pending);
    }
}
