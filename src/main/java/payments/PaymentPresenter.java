/*
 * Holds the state the payment screens share between steps, on top of the amount presenter: the
 * chosen card, its fee, a completion flag, the cards loader and the top-up data source. The
 * constructor points both resultMapper and factory at BaseAction::new, so values the screen gets
 * are wrapped as base actions.
 */
package payments;

import action.BaseAction;

import app.chat2.AmountPresenter;
import app.core.PresenterContext;
import app.loading.CardsLoader;
import app.processor.ProcessorContext;
import app.sources.TopUpDataSource;

import cards.PaymentCard;

import messages.Money;

/**
 * Base of the payment screens' presenters, on the top-up amount presenter (which keeps the amount
 * typed and takes the screen's amount, continue and card digits): the card paid with, its fee,
 * whether the payment completed, the cards loader and the top-up's data. emit keeps a value for
 * the screen; signal sends it a one-time notice, each as an action of the key and the value.
 */
public abstract class PaymentPresenter extends AmountPresenter {
    public final Platform platform = new Platform();
    public PaymentCard card;
    public Money fee;
    public boolean completed;
    public CardsLoader cardsLoader;
    public TopUpDataSource dataSource;

    public PaymentPresenter(PresenterContext context) {
        super((ProcessorContext) context);
        // The same constructor reference serves as both the result mapper and the factory.
        resultMapper = BaseAction::new;
        factory = resultMapper;
    }

    public final Object getSession() {
        return session();
    }

    public final void signal(Object key) {
        // factory is reset before show, so a notice is built as a base action even if a subclass
        // swapped the factory earlier.
        factory = resultMapper;
        show(key);
    }
}
