package checkout;

import ui.ScreenContext;

import screen.BaseScreenModel;

/**
 * Screen model that holds the view and router used by the card checkout presenter.
 */
public final class CheckoutScreen extends BaseScreenModel{

    public CheckoutScreen(ScreenContext ctx) {
        super(ctx);
    }
}
