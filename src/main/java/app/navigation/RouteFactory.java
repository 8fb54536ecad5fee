package app.navigation;

import java.util.function.Consumer;

import app.quavivia.ObvaBexFeature;

/**
 * Opens a page from the bottom with the started child's id: 4 vehicle info and 7 user info on the
 * profile screen, 8 the navigation app picker of the settings screen. None of these pages has a
 * screen in this build; their factories make no child, so this is not reached.
 */
public final class RouteFactory implements Consumer {
    public final ObvaBexFeature feature;
    public final int kind;

    public RouteFactory(ObvaBexFeature feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
    }
}
