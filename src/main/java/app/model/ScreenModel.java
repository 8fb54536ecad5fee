/*
 * Collects the properties that register themselves at construction and, on attach, binds each of
 * them to a widget picked from the view.
 */
package app.model;

import app.listener.BaseListener;

import java.util.ArrayList;
import java.util.List;

import ui.ScreenContext;

/**
 * A processor's screen model (app.processor.ScreenProcessor.createScreen): the properties its
 * screen shows, each in the widget its selector picks from the screen's view once one is attached.
 */
public abstract class ScreenModel {
    public final ScreenContext context;
    public final List<ValueProperty> properties = new ArrayList<>();
    /** The attached view (the activity), else null. */
    public Object view;

    public ScreenModel(ScreenContext context) {
        this.context = context;
    }

    /** Shows each property in the widget its selector picks from the view. */
    public final void attach(Object view) {
        this.view = view;
        // Properties are shown in registration order; one created after attach is not shown until
        // attach runs again.
        for (ValueProperty property : properties) {
            // Each selector's result must be a BaseListener, or the cast throws.
            property.show((BaseListener) property.selector.apply(view));
        }
    }
}
