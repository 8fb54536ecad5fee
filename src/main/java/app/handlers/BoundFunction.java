package app.handlers;

import java.util.function.Supplier;

import app.quavivia.ObvaBexFeature;

/**
 * Makes the child of a route that takes a value (23: the user info page with the account). Its
 * screen is not in this build, so no child is made and the route completes empty.
 */
public final class BoundFunction implements Supplier {
    public final ObvaBexFeature feature;
    public final int kind;
    public final Object value;

    public BoundFunction(ObvaBexFeature feature, int kind, Object value) {
        this.feature = feature;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        return null;
    }
}
