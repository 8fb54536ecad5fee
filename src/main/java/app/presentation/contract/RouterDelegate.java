/*
 * Every route must give host, onStart and onEvent; onStop is the only one with a default, which is
 * empty.
 */
package app.presentation.contract;

import app.handlers.ScreenPresenter;

import events.ScreenHost;

/**
 * The route of a form's presenter (app.handlers.ScreenPresenter) in its flow: the screen host the
 * form runs in, what it shows the form when the form starts, and what the form's events do (it
 * answers through the presenter's onAction and ends the page), and that it stopped.
 */
public interface RouterDelegate {
    ScreenHost host();

    void onStart(ScreenPresenter presenter);

    void onEvent(ScreenPresenter presenter, Object event);

    /** The form stopped (a route that holds nothing while stopped does nothing). */
    default void onStop(ScreenPresenter presenter) {
    }
}
