/*
 * A BasePresenter built from a ScreenContext that carries the offered trip in a mutable, untyped
 * order field.
 */
package offer;

import app.handlers.BasePresenter;

import ui.ScreenContext;

/**
 * The presenter of an offer; order is the trip offered.
 */
public class OfferPresenter extends BasePresenter {
    public Object order;

    public OfferPresenter(ScreenContext context) {
        super(context);
    }
}
