/*
 * Collects a presenter's action streams into one list and passes the whole list, in the order
 * added, to Observable.v in build. add keeps a stream as given, while bind adds the view's close
 * clicks, each turned into an action by the factory.
 */
package flow;

import java.util.ArrayList;
import java.util.function.BiFunction;

import base.BasePresenter;

import checkout.CheckoutView;

import io.reactivex.rxjava3.core.Observable;

/**
 * Builds a page presenter's chain: the streams added as they are (their items are already the
 * presenter's actions) and the page view's close clicks, each made an action by the factory.
 */
public final class CommonCreditCardErrorType {
    public final BasePresenter owner;
    public final BiFunction factory;
    public final ArrayList<Observable> streams = new ArrayList<>();

    public CommonCreditCardErrorType(BasePresenter owner, BiFunction factory) {
        this.owner = owner;
        this.factory = factory;
    }

    public void add(Observable stream) {
        streams.add(stream);
    }

    /** The view's close clicks as the action of type. */
    public void bind(CheckoutView view, Object type) {
        // Each click becomes factory.apply(type, null); the click itself is not passed on, so
        // every click yields an action for the same type.
        streams.add(view.clicks.x(click -> factory.apply(type, null)));
    }

    public io.reactivex.rxjava3.core.n_2 build() {
        return Observable.v(streams).q(stream -> stream);
    }
}
