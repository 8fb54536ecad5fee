/*
 * Hands out a supplier for any route kind.
 */
package routing;

import java.util.function.Supplier;

import navigation.Navigator;

/**
 * The child factories of routes started through a Navigator (19: the background restrictions
 * settings). Their controllers are not in this build, so each makes no child and the route
 * completes empty.
 */
public final class RouteBuilder {
    private RouteBuilder() {
    }

    /**
     * Both navigators and kind are ignored; the supplier returns null every time.
     */
    public static Supplier create(Navigator navigator, Navigator router, int kind) {
        return () -> null;
    }
}
