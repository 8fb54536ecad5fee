/*
 * Wires the scheduled-trip side. `primaryNode`, built through StreamNode's `SubjectGroup`
 * constructor, keeps `ScheduledTripPresenter` entries and links each one to a `MessageEntry` in
 * `secondaryNode`. It emits each change on the added, active or removed fields, followed by a full
 * snapshot on `summarySubject`.
 */
package app.subjects;

import app.ports.OrderSink;
import io.reactivex.rxjava3.subjects.h_2;

import repositories.ScheduledTripsRepository;

import time.TimeSyncer;

import wrappers.PartyRegistry;

public final class SubjectGroup implements ScheduledTripsRepository, OrderSink {
    public final h_2 activeSubject = new h_2();
    public final h_2 addedSubject = new h_2();
    public final StreamNode primaryNode;
    public final PartyRegistry parties = new PartyRegistry();
    public final h_2 removedSubject = new h_2();
    public final SubjectNode secondaryNode;
    public final h_2 summarySubject = new h_2();

    public SubjectGroup(TimeSyncer services) {
        primaryNode = new StreamNode(this, services, 0);
        secondaryNode = new SubjectNode();
    }
}
