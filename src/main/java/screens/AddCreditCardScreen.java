/*
 * An AddCreditCardController for the given gateway ids that builds no reducer and, on finish,
 * takes the selection from the card store for the accepted card's account.
 */
package screens;

import app.addcard.AddCreditCardController;
import app.cardstore.CardStore;
import app.payment2.SessionHolder;
import app.state.Reducer;
import app.state.StringHelper;

import args.ScreenArgs;

import java.util.List;

/**
 * The add-card screen's controller, for the payment gateways the card may be added to.
 */
public final class AddCreditCardScreen extends AddCreditCardController {
    public SessionHolder sessionHolder;

    public AddCreditCardScreen(ScreenArgs args, List gatewayIds) {
        super(args, gatewayIds);
    }

    /** Its state is made by createScreenState; it has no message reducer. */
    @Override
    public Reducer createReducer(StringHelper helper) {
        return null;
    }

    /**
     * Closing, it leaves the card it added as its selection, as the card store keeps it (the
     * ladder's add card goes on with it, EventMapper 26).
     */
    @Override
    public void finish() {
        // Without an accepted card the selection is left as it was.
        if (cardAccepted) {
            selection = CardStore.item(acceptedCard.account);
        }
        // The selection is set before super.finish, so it is already in place when the parent
        // finishes.
        super.finish();
    }
}
