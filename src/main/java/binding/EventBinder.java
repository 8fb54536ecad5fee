/*
 * Builds a presenter's action stream. Each bound source wraps its input values in BaseAction
 * objects of one type, mapping the value first when a valueMapper is given; merged sources are
 * added as they are. build merges all sources and passes every item through mapper. topUp sends a
 * card top-up through the owner's session and yields a payment order from the session's top-up
 * updates.
 */
package binding;

import java.util.ArrayList;

import action.BaseAction;

import app.api.CardTopUpRequest;
import app.api.Money;
import app.api.TopUpRequest;
import app.api.UpdateTopUpPaymentOrderMessage;
import app.handlers.BasePresenter;
import app.session4.AbstractSessionController;

import cards.PaymentCard;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.functions.Function;

import ui.ValueProperty;

/**
 * Gathers a presenter's events: each bound source gives events of one type (its input, or the
 * input mapped first), turned into the presenter's actions by mapper; merged sources give their
 * events as they are. build merges them all. topUp sends a card top-up through the presenter's
 * session and gives the payment order the server answers with.
 */
public final class EventBinder {
    public final Object owner;
    public final Function mapper;
    public final ArrayList<ObservableSource> sources = new ArrayList<>();

    public EventBinder(Object owner, Function mapper) {
        this.owner = owner;
        this.mapper = mapper;
    }

    public final void bind(ValueProperty property, Object type) {
        bindMapped(property.events, type, null);
    }

    public final void bindMapped(ObservableSource input, Object type, Function valueMapper) {
        // With a null valueMapper, the raw input value becomes the action's value.
        sources.add(ObservableSource.map(input, value -> new BaseAction(type, valueMapper == null ? value : valueMapper.apply(value))));
    }

    public final void merge(ObservableSource events) {
        sources.add(events);
    }

    public final n_2 build() {
        // mapper runs on merged sources' items too, so it must accept BaseAction as well as
        // whatever those sources emit.
        return ObservableSource.observable(ObservableSource.map(
                ObservableSource.merge(sources.toArray(new ObservableSource[0])), mapper));
    }

    public final v_2 topUp(PaymentCard card, Money money, String cvv) {
        // owner must be an app.handlers.BasePresenter whose session is an
        // AbstractSessionController, or these casts throw.
        AbstractSessionController session = (AbstractSessionController) ((BasePresenter) owner).session();
        CardTopUpRequest request = new CardTopUpRequest(new TopUpRequest(card.accountId, money));
        // The CVV is set on the outer card request, not on the inner TopUpRequest.
        request.cvv = cvv;
        ObservableSource answer = ObservableSource.map(session.topUpSubject,
                update -> ((UpdateTopUpPaymentOrderMessage) update).paymentOrder);
        // The send's own items are ignored and answers are read after it, with the element at
        // index 0 taken as the single result.
        return ObservableSource.single(ObservableSource.elementAt(
                ObservableSource.concat(ObservableSource.ignore(session.sendMessage(request)), answer), 0, null, true));
    }
}
