/*
 * Keeps a screen's view properties and the view they show in. attach stores the view and then
 * binds every collected property, while detach only drops the view, so the same properties bind
 * again on the next attach.
 */
package screens;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import ui.ScreenContext;

import viewprops.TextProperty;
import viewprops.ViewProperty;

/**
 * A screen's view model: its properties, each shown in the widget that its selector picks from the
 * attached view (the screen's activity); what was set before the view attached is shown when it
 * attaches.
 */
public abstract class ScreenViewModel {
    public final ScreenContext context;
    public final List<ViewProperty> properties = new ArrayList<>();
    public Object view;

    public ScreenViewModel(ScreenContext context) {
        this.context = context;
    }

    public final TextProperty textProperty(Function selector) {
        return new TextProperty(this, selector);
    }

    public final void attach(Object view) {
        // The view is stored before binding so that each property's bind can already reach it.
        this.view = view;
        for (ViewProperty property : properties) {
            property.bind();
        }
    }

    public final void detach() {
        this.view = null;
    }
}
