package payments;

import action.BaseAction;

import app.core.PresenterContext;
import app.handlers.BasePresenter;

import cards.PaymentCard;

import messages.Money;

/**
 * Base of the payment screens' presenters: the card paid with, the amount and its fee, and
 * whether the payment completed. emit keeps a value for the screen; signal sends it a one-time
 * notice, each as an action of the key and the value.
 */
public abstract class PaymentPresenter extends BasePresenter {
    public final Platform platform = new Platform();
    public PaymentCard card;
    public Money amount;
    public Money fee;
    public boolean completed;

    public PaymentPresenter(PresenterContext context) {
        super(context);
        factory = BaseAction::new;
    }

    public final Object getSession() {
        return session();
    }

    public final void emit(Object key, Object value) {
        setProperty(key, value);
    }

    public final void signal(Object key) {
        show(key);
    }
}
