/*
 * Bundles what a plugin needs on attach, and offers two services over it. One is the main-thread
 * handler taken from the session's app environment; the other is signing up for polling answers.
 * Signing up both adds a listener and switches polling on, so the first listener to register
 * starts polling.
 */
package va;

import app.envimpl.AppEnvironment;
import app.handlers.GeoSpan;
import app.session4.AbstractSessionController;
import app.session4.ViewListener;

import gb.PollingHolder;

import ui.UiHandler;

/**
 * What a screen's plugins are attached with: the screen's components, the session it runs in, the
 * screen's view listener (its wi.ScreenConfig) and its polling, whose listeners register here.
 */
public final class LocationSettingsHolder {
    public final ScreenComponents components;
    public final AbstractSessionController sessionHandler;
    public final ViewListener viewListener;
    public final PollingHolder polling;

    public LocationSettingsHolder(ScreenComponents components, AbstractSessionController sessionHandler,
                                  ViewListener viewListener, PollingHolder polling) {
        this.components = components;
        this.sessionHandler = sessionHandler;
        this.viewListener = viewListener;
        this.polling = polling;
    }

    /** The main thread's handler of the app's environment, which the plugins post their timeouts to. */
    public final UiHandler getUiHandler() {
        // appContext must be an AppEnvironment; anything else throws ClassCastException.
        return ((AppEnvironment) sessionHandler.appContext).uiHandler();
    }

    /** The callback is told each poll's answer from now on; polling is on while one listens. */
    public final void register(GeoSpan callback) {
        // The callback is added to the list before polling is switched on.
        polling.listeners.add(callback);
        // Every register sets active to true again, even when polling is already on.
        polling.active = true;
    }
}
