/*
 * Holds a PromoView and the current PromoCode. The model stays null until it is assigned, and
 * getModel returns it as is.
 */
package promo;

import orders.PromoCode;

/**
 * Shows the promo code in effect in its view's label.
 */
public final class PromoPresenter {
    public final PromoView view;
    public PromoCode model;

    public PromoPresenter(PromoView view) {
        this.view = view;
    }

    public PromoCode getModel() {
        return model;
    }
}
