/*
 * Supplies a new add-card screen on each get call, built from the feature's deliveryFactory cast
 * to ScreenArgs.
 */
package app.navigation;

import java.util.List;
import java.util.function.Supplier;

import app.quavivia.ObvaBexFeature;

/**
 * Makes the child of a page opened with a list of ids (kind 1: adding a card, AddCreditCardScreen,
 * in the navigator's host). The card list's ids are the profile's payment channels, which name no
 * payment gateway, so the screen is given none and asks for the add-card info of all of them.
 */
public final class ListRouteFactory implements Supplier {
    public final ObvaBexFeature feature;
    public final List ids;
    public final int kind;

    public ListRouteFactory(ObvaBexFeature feature, List ids, int kind) {
        this.feature = feature;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Nothing is cached: each call builds a fresh screen, and the cast fails with
        // ClassCastException if deliveryFactory is not a ScreenArgs.
        return new screens.AddCreditCardScreen((args.ScreenArgs) feature.deliveryFactory, null);
    }
}
