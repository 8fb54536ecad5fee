/*
 * Acts as a single provider for the bindings that each need three dependencies, with the id
 * picking the constructor. Each get() calls all three wrapped providers again and casts their
 * values in the constructor's parameter order.
 */
package composite;

import app.cache.CacheHolder;
import app.dispatch2.CachedItemSource;
import app.dispatch2.ObservableBundle;
import app.dispatch2.OfferManager;
import app.flow.MapHolder;
import app.flow.OrderController;
import app.flow.PreorderController;
import app.holders.ProviderSource;
import app.ports.OrderSink;
import app.ports.PreorderSink;
import app.session.SessionEvents;

import inject.Provider;

/**
 * The session graph's bindings made from three other bindings; id picks which. Every get() makes
 * a new instance.
 */
public final class TernaryFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int id;

    public TernaryFactory(Provider first, Provider second, Provider third, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    @Override
    public final Object get() {
        // Valid ids are 10, 11 and 12. The ids overlap BinaryFactory's, where 10 builds a
        // StateHolder, so an id only means something together with the factory class it is given
        // to. Example: id 12 builds a CachedItemSource from a MapHolder, a CacheHolder and a
        // ProviderSource, in that order.
        switch (id) {
            case 10:
                return new OfferManager((PreorderSink) first.get(), (PreorderController) second.get(), (SessionEvents) third.get());
            case 11:
                return new ObservableBundle((OrderSink) first.get(), (OrderController) second.get(), (SessionEvents) third.get());
            case 12:
                return new CachedItemSource((MapHolder) first.get(), (CacheHolder) second.get(), (ProviderSource) third.get());
            default:
                throw new IllegalArgumentException("No binding " + id);
        }
    }
}
