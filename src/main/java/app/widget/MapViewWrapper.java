/*
 * Holds a map view, the route points and marked items it draws, and its content padding. Replacing
 * either list invalidates the view so it redraws, and setting the padding applies it to the view
 * at once.
 */
package app.widget;

import com.google.android.gms.maps.MapView;

/**
 * A screen's map view and the padding its content keeps from the view's edges.
 */
public final class MapViewWrapper {
    public final MapView view;
    public final Padding padding = new Padding();
    /** The route the map shows (its points) and the items marked on it. */
    public java.util.List route = java.util.Collections.emptyList();
    public java.util.List items = java.util.Collections.emptyList();

    public MapViewWrapper(MapView view) {
        this.view = view;
    }

    /**
     * Keeps the given list by reference, then invalidates so the next draw uses it.
     */
    public final void showRoute(java.util.List points) {
        route = points;
        view.invalidate();
    }

    public final void showItems(java.util.List items) {
        // The items are kept by reference; invalidate triggers the redraw.
        this.items = items;
        view.invalidate();
    }

    /** The padding in force; setting it pads the map's content at once. */
    public final class Padding {
        public PaddingConfig value;

        public void set(PaddingConfig config) {
            value = config;
            // Arguments follow View.setPadding order: left, top, right, bottom.
            view.setPadding(config.left, config.top, config.right, config.bottom);
        }
    }
}
