/*
 * Runs a callback on a screen component, picked by kind; only kind 6 is handled.
 */
package components;

import widgets.CardListComponent;

/**
 * The app's merged lambdas run on a screen component, chosen by kind.
 */
public final class ComponentCallbacks implements Runnable {
    public final int kind;
    public final Object component;

    public ComponentCallbacks(int kind, Object component) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                // The card list's swipe demo has been shown.
                ((CardListComponent) component).swipeDemoShown.onNext(Boolean.TRUE);
                return;
            default:
                // Other kinds throw only when run, not when the callback is built.
                throw new IllegalStateException("no callback " + kind);
        }
    }
}
