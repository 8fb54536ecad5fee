/*
 * An unchanging bundle of a trip presenter's dependencies, filled once by the constructor. The
 * handler and time modules are typed Object, so their users cast them. offerComponent() returns
 * the same object as the public field.
 */
package app.rx;

import components.OfferComponent;

import java.util.function.Supplier;

/**
 * What a trip presenter takes its dependencies from (BaseTripPresenter.injectDependencies): the
 * dispatchers' module (handlers.HandlerModule), the trip controller's provider, the time module
 * (timing.TimeModule) and the offer screen's component.
 */
public final class AppComponent {
    public final Object handlerModule;
    /**
     * A raw Supplier: callers cast whatever get() returns.
     */
    public final Supplier tripControllerProvider;
    public final Object timeModule;
    public final OfferComponent offerComponent;

    public AppComponent(Object handlerModule, Supplier tripControllerProvider, Object timeModule, OfferComponent offerComponent) {
        this.handlerModule = handlerModule;
        this.tripControllerProvider = tripControllerProvider;
        this.timeModule = timeModule;
        this.offerComponent = offerComponent;
    }

    public OfferComponent offerComponent() {
        return offerComponent;
    }
}
