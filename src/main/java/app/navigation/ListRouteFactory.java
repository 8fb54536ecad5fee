package app.navigation;

import java.util.List;
import java.util.function.Supplier;

import app.quavivia.ObvaBexFeature;

/**
 * Makes the child of a page opened with a list of ids (kind 1: adding a card for the given
 * gateways). Its screen is not a child controller in this build, so no child is made and the route
 * completes empty.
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
        return null;
    }
}
