/*
 * Builds session objects from one upstream provider, turning its value into the result through a
 * constructor or a cast picked by id. Each get() first asks the source for its value and then
 * wraps it or passes it on, so whether a result is shared depends on how the source and the graph
 * scope it. The id is fixed at construction.
 */
package factories;

import app.dispatch2.DisposingHub;
import app.dispatch2.ObservableBundle;
import app.dispatch2.OfferManager;
import app.dispatch2.SessionHolder;
import app.flow.LocationHolder;
import app.flow.MessageRouter;
import app.flow.ProfileHolder;
import app.flow.StatusRouter;
import app.flow.WalletHolder;
import app.listeners.ContentListener;
import app.offers.OfferSource;
import app.subjects.SubjectGroup;
import app.subjects.SubjectHub;

import inject.Provider;

import time.TimeSyncer;

/**
 * The session graph's bindings made from one other binding; id picks which. Every get() makes a
 * new instance (the graph scopes them where they are shared).
 */
public final class IndexedFactory implements Provider {
    public final Provider source;
    public final int id;

    public IndexedFactory(Provider source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public final Object get() {
        // The source is read before the switch, so it is asked on every call, whatever the id.
        Object value = source.get();
        switch (id) {
            case 19:
                return new SubjectHub((TimeSyncer) value);
            case 20:
                return new SubjectGroup((TimeSyncer) value);
            case 21:
                return new DisposingHub((LocationHolder) value);
            case 22:
                return new SessionHolder((WalletHolder) value);
            case 23:
                // The offer manager is the session's offer source.
                return (OfferSource) (OfferManager) value;
            // Ids 23 and 24 only cast, so they hand back the source's own object; a value of
            // another type throws ClassCastException.
            case 24:
                return (ObservableBundle) value;
            case 25:
                return new MessageRouter((ContentListener) value);
            case 26:
                return new ProfileHolder((ContentListener) value);
            case 27:
                return new StatusRouter((ContentListener) value);
            case 28:
                return new LocationHolder((ContentListener) value);
            case 29:
                return new WalletHolder((ContentListener) value);
            // Any id outside 19 to 29 lands here, including ids that are not listed, so an id with
            // no case returns the source value unchanged instead of failing.
            default:
                // The clock, alert, dispatch and storage bindings (7 to 10) hand on their source.
                return value;
        }
    }
}
