/*
 * Screen model giving each instance its own CheckoutView and Router, which the presenter reaches
 * through these fields.
 */
package checkout;

import ui.ScreenContext;

import navigation.Router;

import screen.BaseScreenModel;

public final class CheckoutScreen extends BaseScreenModel{
    public final CheckoutView view = new CheckoutView();
    public final Router router = new Router();

    public CheckoutScreen(ScreenContext ctx) {
        super(ctx);
    }
}
