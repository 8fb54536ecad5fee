package app.subjects;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;

import app.messages2.OrderDetails;
import app.messages2.OrderStatus;
import app.trip.ActiveTripPresenter;
import app.trip.ScheduledTripPresenter;
import messages.EntityId;

import orders.OfferDetails;

import protocol.Message;

import time.TimeSyncer;

import store.EntityStore;
import store.MessageEntry;
import store.StoreEntry;
import store.StoreIterator;

/**
 * Store of trip presenters. State 0 serves a SubjectHub with ActiveTripPresenter entries, and
 * nonzero serves a SubjectGroup with ScheduledTripPresenter entries. The owner's type must match
 * state, because every cast depends on it.
 */
public final class StreamNode extends EntityStore {
    public final TimeSyncer source;
    public int state;
    public final Object owner;

    public StreamNode(SubjectHub hub, TimeSyncer services) {
        super(2);
        this.state = 0;
        this.owner = hub;
        this.source = services;
    }

    /**
     * The int argument only selects this overload, and state stays 0.
     */
    public StreamNode(SubjectHub subjectHub, TimeSyncer services, int ignored) {
        this(subjectHub, services);
        this.state = 0;
    }

    public StreamNode(SubjectGroup subjectGroup, TimeSyncer services) {
        super(2);
        this.state = 1;
        this.owner = subjectGroup;
        this.source = services;
    }

    public StreamNode(SubjectGroup subjectGroup, TimeSyncer services, int ignored) {
        this(subjectGroup, services);
        this.state = 1;
    }

    @Override
    public final StoreEntry createState() {
        if (this.state != 0) {
            return new ScheduledTripPresenter(this.source, null);
        }
        return new ActiveTripPresenter(this.source);
    }

    @Override
    public final void onTransition(StoreEntry entry, Message previous, Message next) {
        EntityId previousId;
        EntityId nextId;
        if (this.state != 0) {
            ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter) entry;
            OrderDetails previousOrder = (OrderDetails) previous;
            OrderDetails nextOrder = (OrderDetails) next;
            if (previousOrder != null) {
                previousId = previousOrder.trip.id;
            } else {
                previousId = null;
            }
            if (nextOrder != null) {
                nextId = nextOrder.trip.id;
            } else {
                nextId = null;
            }
            // The secondary store is updated before the reference moves, so obtain below sees the
            // new order's state (the order's id and status are its trip's).
            if (nextId != null) {
                ((SubjectGroup) this.owner).secondaryNode.update(nextId, nextOrder.state);
            }
            EntityStore store = ((SubjectGroup) this.owner).secondaryNode;
            StoreEntry current = scheduledTripPresenter.stateMachine;
            // Moves the presenter's reference from the old entity's entry to the new one.
            if (!Objects.equals(previousId, nextId)) {
                // The count drops only when the ids differ and the old id is non-null. The entry
                // is removed only at zero count when releasable, and a mismatched removal throws.
                if (previousId != null && (current.refCount -= 1L) == 0L && current.releasable && store.entries.remove(previousId) != current) {
                    throw new RuntimeException("Passed object does not match removed object.");
                }
                if (nextId != null) {
                    current = store.obtain(nextId);
                    current.refCount += 1L;
                } else {
                    current = null;
                }
            }
            // With equal ids, current is the existing state machine. With a null new id it is
            // null, so the presenter keeps its old stateMachine.
            MessageEntry messageEntry = (MessageEntry) current;
            if (messageEntry != null) {
                scheduledTripPresenter.stateMachine = messageEntry;
            }
            OrderStatus newStatus = null;
            OrderStatus oldStatus = previousOrder != null ? previousOrder.trip.status : null;
            if (nextOrder != null) {
                newStatus = nextOrder.trip.status;
            }
            // The second message's status goes first and the first message's status last.
            dispatchChange(newStatus, scheduledTripPresenter, oldStatus);
            return;
        }
        ActiveTripPresenter activeTripPresenter = (ActiveTripPresenter) entry;
        // The offer's details: a pushed offer (PreorderMessage, 402) or an active order.
        OfferDetails previousOffer = (OfferDetails) previous;
        OfferDetails nextOffer = (OfferDetails) next;
        SubjectHub subjectHub = (SubjectHub) this.owner;
        (nextOffer != null ? subjectHub.activeSubject : subjectHub.closedSubject).onNext(activeTripPresenter);
        subjectHub.pendingSubject.onNext(snapshotSingles());
    }

    /**
     * The entry of the id leaves the store (an offer declined, cancelled or expired; an order
     * cancelled) and is published as a trip whose message went away (an offer as closed, a
     * scheduled trip as dispatchChange sends a null status: to removed, the job removals); an id
     * it does not hold changes nothing.
     */
    public final void close(Object id) {
        StoreEntry entry = (StoreEntry) this.entries.remove(id);
        if (entry == null) {
            return;
        }
        if (this.state != 0) {
            ((SubjectGroup) this.owner).removedSubject.onNext(entry);
            ((SubjectGroup) this.owner).summarySubject.onNext(snapshotFulls());
            return;
        }
        ((SubjectHub) this.owner).closedSubject.onNext(entry);
        ((SubjectHub) this.owner).pendingSubject.onNext(snapshotSingles());
    }

    /** Drops every entry (the trip models' setData takes no null, so none is closed one by one). */
    public final void onDone() {
        this.entries.clear();
    }

    /**
     * Copies entries in iteration order. The cast fails if this store is in state 1.
     */
    public final ArrayList snapshotSingles() {
        ArrayList arrayList = new ArrayList(this.entries.size());
        Iterator it = iterator();
        while (true) {
            StoreIterator storeIterator = (StoreIterator) it;
            if (!storeIterator.hasMore) {
                return arrayList;
            }
            arrayList.add((ActiveTripPresenter) storeIterator.next());
        }
    }

    public final ArrayList snapshotFulls() {
        ArrayList arrayList = new ArrayList(this.entries.size());
        Iterator it = iterator();
        while (true) {
            StoreIterator storeIterator = (StoreIterator) it;
            if (!storeIterator.hasMore) {
                return arrayList;
            }
            arrayList.add((ScheduledTripPresenter) storeIterator.next());
        }
    }

    public final void dispatchChange(OrderStatus newStatus, ScheduledTripPresenter scheduledTripPresenter, OrderStatus oldStatus) {
        io.reactivex.rxjava3.subjects.h_2 subject;
        // A null status goes to removed. Otherwise it goes to active, and also to added first
        // when the other status is null.
        if (newStatus == null) {
            subject = ((SubjectGroup) this.owner).removedSubject;
        } else {
            if (oldStatus == null) {
                ((SubjectGroup) this.owner).addedSubject.onNext(scheduledTripPresenter);
            }
            subject = ((SubjectGroup) this.owner).activeSubject;
        }
        subject.onNext(scheduledTripPresenter);
        ((SubjectGroup) this.owner).summarySubject.onNext(snapshotFulls());
    }
}
