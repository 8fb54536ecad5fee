/*
 * Applies an event captured at construction to whatever view is passed to accept, with the kind
 * choosing how.
 */
package handlers;

import java.util.function.Consumer;

import app.indicator.IndicatorHolder;

import events.DetailsToggleButton;

/**
 * Hands a presenter's output to its view, by kind: 8 the side menu opened or closed (the
 * output's value) in its drawer.
 */
public final class ViewEventHandler implements Consumer {
    public final int kind;
    public final Object event;

    public ViewEventHandler(int kind, Object event) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final void accept(Object view) {
        switch (kind) {
            // The view must be an IndicatorHolder and the event a DetailsToggleButton, or the
            // casts throw ClassCastException. The drawer takes the button's value as it is.
            case 8:
                ((IndicatorHolder) view).drawer.setValue(((DetailsToggleButton) event).value);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
