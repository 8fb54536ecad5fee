package app.navigation;

import java.util.function.Supplier;

import app.quavivia.ObvaBexFeature;

/**
 * Makes the child of a profile page that may be editable (kind 0 documents, 1 work profile, 2
 * vehicle info). Their screens are not in this build, so no child is made and the route completes
 * empty.
 */
public final class FlagRouteFactory implements Supplier {
    public final ObvaBexFeature feature;
    public final boolean editable;
    public final int kind;

    public FlagRouteFactory(ObvaBexFeature feature, boolean editable, int kind) {
        this.feature = feature;
        this.editable = editable;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return null;
    }
}
