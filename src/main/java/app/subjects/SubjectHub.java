/*
 * Wires the active-offer side: `node` keeps `ActiveTripPresenter` entries and emits each change on
 * `activeSubject` or `closedSubject`, then a snapshot on `pendingSubject`.
 */
package app.subjects;

import app.ports.PreorderSink;
import io.reactivex.rxjava3.subjects.h_2;

import repositories.ActiveTripsRepository;

import time.TimeSyncer;

public final class SubjectHub implements ActiveTripsRepository, PreorderSink {
    public final h_2 activeSubject = new h_2();
    public final h_2 closedSubject = new h_2();
    public final StreamNode node;
    public final h_2 pendingSubject = new h_2();

    public SubjectHub(TimeSyncer services) {
        node = new StreamNode(this, services, 0);
    }
}
