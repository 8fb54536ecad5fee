/*
 * Builds the card request for one order each time its get is called. If the caller's order status
 * is active but the update's status is not, it looks up cards near the user through
 * CardRequestHelper and hands that result, alongside an Optional of the user's point, to a
 * RequestFunction; otherwise it calls the presenter's requestCards directly. Either path is
 * wrapped with a CallbackDispatcher and paired with a SessionAction inside a RequestHandle.
 */
package app.cardlist;

import app.core.GeoUtils;
import app.flow.RequestHandle;
import app.handlers.CallbackDispatcher;
import app.location2.RequestProcessor;
import app.location2.ZoneRequestProcessor;
import app.log.BaseLogger;
import app.optional.OptionalWrapper;
import app.requests.RequestFunction;
import app.state.OrderStatusChecks;
import app.update.OrderUpdate;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.maybe.o;

import java.util.Optional;

import java.util.concurrent.atomic.AtomicReference;

import messages.Address2;
import messages.EntityId;
import messages.Location;

import app.messages2.OrderStatus;

import app.session4.SessionAction;

public final class CardsSupplier implements Supplier {

    public final BaseCardsPresenter presenter;
    public final EntityId id;
    public final OrderStatus orderStatus;
    public final OrderUpdate request;
    public final Location user;
    public final RequestProcessor zoneConfig;
    public final Scheduler scheduler;

    public CardsSupplier(OrderUpdate request, ZoneRequestProcessor zoneConfig, Location user, EntityId id, BaseCardsPresenter presenter, OrderStatus orderStatus, Scheduler scheduler) {
        this.presenter = presenter;
        this.id = id;
        this.orderStatus = orderStatus;
        this.request = request;
        this.user = user;
        this.zoneConfig = zoneConfig;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        // A new reference per get call, so handles from separate calls never share this state.
        AtomicReference ref = new AtomicReference<>(null);
        BaseLogger logger = CardRequestHelper.logger;

        Single request;
        // Inside get, request is the local Single being built and this.request is the OrderUpdate
        // field. Example: orderStatus active with this.request.status inactive takes the lookup
        // branch; both active, or orderStatus inactive, goes to requestCards.
        if (OrderStatusChecks.isActive(orderStatus) && !OrderStatusChecks.isActive(this.request.status)) {
            Maybe cards = CardRequestHelper.loadCardsWithTimeout(user, zoneConfig, scheduler);
            OptionalWrapper wrapper = new OptionalWrapper(14);
            Single withDefault = new o(cards, wrapper, 1)
                    .c(Optional.ofNullable(user != null ? new Address2(GeoUtils.toPoint(user)) : null));
            RequestFunction requestFunction = new RequestFunction(presenter, id, this.request, 2);
            request = new io.reactivex.rxjava3.internal.operators.single.i_2(withDefault, requestFunction, 0);
        } else {
            // No lookup here; a null user becomes a null currentLocation for the subclass.
            request = presenter.requestCards(id, this.request, user != null ? new Address2(GeoUtils.toPoint(user)) : null);
        }

        // both callbacks share the reference so the request can be disposed later
        CallbackDispatcher dispatcher = new CallbackDispatcher(presenter, 5, ref);
        io.reactivex.rxjava3.internal.operators.single.f_2 requestSingle =
                new io.reactivex.rxjava3.internal.operators.single.f_2(request, dispatcher, 1);

        SessionAction dispose = new SessionAction(presenter, 10, ref);
        return new RequestHandle(requestSingle, dispose, 2);
    }
}
