/*
 * Serves profile documents from a CacheHolder that is kept fed by update streams. The constructor
 * takes the session controller from the store holder and the subject from the provider source. It
 * wraps each stream in u0_2: the connection stream passes first through MultiActionHandler and
 * then MultiStepAdapter 14, and the provider stream through MultiStepAdapter 13. It joins both
 * with Observable.y under one CacheWriter. getAll, findById and observeAll read nothing but the
 * holder's items and updates fields.
 */
package app.dispatch2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;

import java.util.Collection;

import app.cache.CacheHolder;
import app.di.ConfigurableService;
import app.flow.MapHolder;
import app.handler.MultiActionHandler;
import app.handler.OrderChannelController;
import app.holders.ProviderSource;
import app.items.ItemSource;
import app.session4.AbstractSessionController;
import app.subjects.MultiStepAdapter;
import app.subscriptions.CacheWriter;
import app.subscriptions.SubjectProvider;
import messages.ProfileDocument;

public final class CachedItemSource implements ItemSource {
    public final CacheHolder repository;

    public CachedItemSource(MapHolder storeHolder,
                            CacheHolder cacheHolder,
                            ProviderSource providerSource) {
        this.repository = cacheHolder;
        AbstractSessionController sessionHandler = ((ConfigurableService) storeHolder.store).controller;
        Observable connectionUpdates = new u0_2(
                new u0_2(sessionHandler.connectionSubject, new MultiActionHandler(0, sessionHandler), 0).l(),
                new MultiStepAdapter(14), 0);
        Observable providerUpdates = new u0_2(((SubjectProvider) providerSource).getSubject(), new MultiStepAdapter(13), 0);
        var disposable = new CompositeDisposable(

                // Both the session's and the provider's updates are written into the cache
                Observable.y(connectionUpdates, providerUpdates)
                        .subscribe(new CacheWriter(cacheHolder, 1))
        );
    }

    @Override
    public final Collection getAll() {
        return repository.items.values();
    }

    @Override
    public final ProfileDocument findById(String id) {
        // Whatever the items entry holds is cast to ProfileDocument, so a value of another type
        // stored under that id throws ClassCastException here.
        return (ProfileDocument) repository.items.get(id);
    }

    @Override
    public final Observable observeAll() {
        return repository.updates.A(repository.items.values());
    }
}
