/*
 * Rx function that receives an Optional address and calls the presenter's requestCards with the
 * stored id and order update, returning its result. An absent address is unwrapped to null before
 * the call.
 */
package app.requests;

import app.cardlist.BaseCardsPresenter;
import app.update.OrderUpdate;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import messages.Address2;
import messages.EntityId;

/**
 * Sends a presenter's request once the address it needs is known; the kind picks the request.
 * Kind 2 asks for the order's cards from the address (an empty Optional sends none).
 */
public final class RequestFunction implements Function {
    public final BaseCardsPresenter presenter;
    public final EntityId id;
    public final OrderUpdate request;
    public final int kind;

    public RequestFunction(BaseCardsPresenter presenter, EntityId id, OrderUpdate request, int kind) {
        this.presenter = presenter;
        this.id = id;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        // Every kind takes the default branch, so the kind does not change what is requested.
        switch (kind) {
            default:
                // An empty Optional passes null as the address. The incoming value must be an
                // Optional, since it is cast to one.
                return presenter.requestCards(id, request, (Address2) ((Optional) value).orElse(null));
        }
    }
}
