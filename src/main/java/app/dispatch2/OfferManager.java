/*
 * Connects preorder streams to the PreorderSink and exposes offers through the offers subject. The
 * constructor subscribes preorderEvents through ConvertMapper 0, preorderUpdates through
 * ConvertMapper 1, and session events through MultiplexCallback 3, which gets this manager.
 * OfferErrorHandler logs through log and re-emits presenters on offers, while RemoveOfferAction
 * marks a presenter inactive and removes its job id from pendingByGroup or pendingByRecord.
 */
package app.dispatch2;

import io.reactivex.rxjava3.internal.operators.observable.g0_2;

import java.util.Objects;

import app.dispatch.MultiplexCallback;
import app.flow.PreorderController;
import app.log.BaseLogger;
import app.offers.OfferSource;
import app.ports.PreorderSink;
import app.session.SessionEvents;
import app.sessionhub.SessionEventHub;

import java.util.HashMap;

public final class OfferManager implements OfferSource {
    public final BaseLogger log = BaseLogger.forClass(OfferManager.class);
    public final io.reactivex.rxjava3.subjects.h_2 offers = new io.reactivex.rxjava3.subjects.h_2();
    /**
     * Both maps are raw HashMaps, so key and value types are not checked at compile time;
     * RemoveOfferAction removes entries by an EntityId job id.
     */
    public final HashMap pendingByGroup = new HashMap<>();
    public final HashMap pendingByRecord = new HashMap<>();
    public final io.reactivex.rxjava3.disposables.b_2 disposables = new io.reactivex.rxjava3.disposables.b_2();
    public final PreorderSink sources;
    public final PreorderController store;

    public OfferManager(PreorderSink sources, PreorderController store, SessionEvents taskHub) {
        this.sources = sources;
        this.store = store;
        io.reactivex.rxjava3.disposables.c_2[] disposables2 = new io.reactivex.rxjava3.disposables.c_2[3];
        io.reactivex.rxjava3.subjects.h_2 preorderEvents = store.preorderEvents;
        ConvertMapper eventMapper = new ConvertMapper(sources, 0);
        disposables2[0] = new g0_2(preorderEvents, eventMapper).subscribe();
        // updateMapper is created before preorderUpdates is read, unlike the first pair; this
        // order does not change which stream gets which mapper.
        ConvertMapper updateMapper = new ConvertMapper(sources, 1);
        io.reactivex.rxjava3.subjects.h_2 preorderUpdates = store.preorderUpdates;
        disposables2[1] = new g0_2(preorderUpdates, updateMapper).subscribe();
        io.reactivex.rxjava3.subjects.h_2 sessionEvents = ((SessionEventHub) taskHub).events();
        MultiplexCallback callback = new MultiplexCallback(3, this);
        disposables2[2] = new g0_2(sessionEvents, callback).subscribe();
        // A null subscription throws NullPointerException and leaves the later ones unadded.
        io.reactivex.internal.util.i_2 resources = new io.reactivex.internal.util.i_2(4);
        for (int i = 0; i < 3; i++) {
            io.reactivex.rxjava3.disposables.c_2 disposable = disposables2[i];
            Objects.requireNonNull(disposable, "A Disposable in the disposables array is null");
            resources.a(disposable);
        }
    }
}
