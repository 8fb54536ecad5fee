/*
 * Holds the callback that renders each stop and installs it as the ListSection widget's binder.
 * Setting the callback installs it at once when the owner already has a view.
 */
package app.properties;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A trip's stops on a screen (each an app.route.detail.StopEntry), shown in the list its selector
 * picks.
 */
public final class StopListProperty extends ValueProperty {
    /** What shows each stop in its holder (the list's binder), given to the widget it is shown in. */
    public java.util.function.BiConsumer stopCallback;

    public StopListProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    public final void setStopCallback(java.util.function.BiConsumer stopCallback) {
        this.stopCallback = stopCallback;
        // Before the owner has a view there is no widget, so the callback is only stored until
        // then.
        if (owner.view != null) {
            prepare(widget());
        }
    }

    @Override
    public final void prepare(app.listener.BaseListener widget) {
        // A null callback leaves the list's current binder in place. The widget must be a
        // ListSection, since it is cast to one.
        if (stopCallback != null) {
            ((lists.ListSection) widget).setBinder(stopCallback);
        }
    }
}
