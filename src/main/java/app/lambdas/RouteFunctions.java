package app.lambdas;

import java.util.function.Supplier;

import app.quavivia.ObvaBexFeature;

/**
 * The settings pages' child factories (12 channels, 13 background restrictions, 14 subscription
 * details, 21 navigation app). Their controllers are not in this build, so each makes no child and
 * the route completes empty.
 */
public final class RouteFunctions {
    private RouteFunctions() {
    }

    public static Supplier create(ObvaBexFeature feature, ObvaBexFeature router, int kind) {
        return () -> null;
    }
}
