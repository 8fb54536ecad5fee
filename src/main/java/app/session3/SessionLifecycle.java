/*
 * Ties the session timeout tasks to a session. Attaching stores the holder, UI handler and view
 * listener, marks the lifecycle attached, and registers settingsCallback. Detaching undoes this:
 * it takes the callback out of the polling listeners and removes any queued timeoutRunnable.
 */
package app.session3;

import androidx.activity.g_2;

import app.handlers.GeoSpan;

import va.RouterPlugin;

import app.session4.ViewListener;

import ui.UiHandler;

import va.LocationSettingsHolder;

public final class SessionLifecycle implements RouterPlugin {
    public boolean attached;
    public final GeoSpan settingsCallback = new GeoSpan(1, this);
    public LocationSettingsHolder settingsHolder;
    public final SessionTimeoutTask showTask = new SessionTimeoutTask(this, 0);
    public final SessionTimeoutTask timeoutTask = new SessionTimeoutTask(this, 1);
    public final g_2 timeoutRunnable = new g_2(28, this);
    public UiHandler uiHandler;
    public ViewListener viewListener;

    @Override
    public final void onAttach(LocationSettingsHolder locationSettingsHolder) {
        this.settingsHolder = locationSettingsHolder;
        this.uiHandler = locationSettingsHolder.getUiHandler();
        this.viewListener = locationSettingsHolder.viewListener;
        this.attached = true;
        locationSettingsHolder.register(this.settingsCallback);
    }

    @Override
    public final void onDetach(LocationSettingsHolder locationSettingsHolder) {
        locationSettingsHolder.polling.listeners.remove(this.settingsCallback);
        // The runnable is removed before uiHandler is set to null below; in the other order this
        // call would throw a NullPointerException.
        this.uiHandler.removeCallbacks(this.timeoutRunnable);
        this.attached = false;
        this.settingsHolder = null;
        this.viewListener = null;
        this.uiHandler = null;
    }
}
