package screens;

import app.addcard.AddCreditCardController;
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
}
