/*
 * Adds card-screen helpers to ListPresenter: host and scope taken from ScreenArgs, strings and
 * country read from the host, dialogs, logging, and emit and emitEvent, which route values through
 * resultMapper. getDestination returns whatever nextDestination holds, which is null until it is
 * set.
 */
package handlers;

import java.util.function.BiFunction;

import app.lists.ListPresenter;
import app.session4.DialogButton;
import app.session4.Listener;

import args.ScreenArgs;

import controllers.ControllerContext;

import locale.LocalizedStrings;

import routing.Destination;

import screen.StateHost;

import ui.ScreenContext;
import ui.ScreenState;

/**
 * Base of the card screens' controllers (AddCreditCardController): they run in their host (a
 * ScreenHost) and start child controllers in scope, both given by their ScreenArgs. emit(key, value) makes each value into an action through
 * resultMapper and keeps it for the view model (emitEvent sends a one-time one); dismiss closes
 * the screen, which leads to getDestination. It is a list presenter, whose selection is what it
 * leaves its caller (the add-card page's: the card it added).
 */
public abstract class ControllerBase extends ListPresenter {
    public ControllerContext scope;
    public BiFunction resultMapper;
    public Destination nextDestination;

    public ControllerBase(ScreenContext context) {
        super(context);
        // A context that is not ScreenArgs leaves scope null and host as the superclass set it.
        if (context instanceof ScreenArgs) {
            host = ((ScreenArgs) context).host();
            scope = ((ScreenArgs) context).scope();
        }
    }

    public Object getComponent() {
        return session();
    }

    public final LocalizedStrings getStrings() {
        return host.environment.getStrings();
    }

    /** The screen's state; a screen without its own state has none. */
    public ScreenState createScreenState(StateHost stateHost) {
        // Subclasses with their own state override this; null means the screen has none.
        return null;
    }

    public Destination getDestination() {
        return nextDestination;
    }

    public final void emit(Object key, Object value) {
        // resultMapper is copied into factory on every call, so a changed resultMapper takes
        // effect from the next emit or emitEvent on; emitEvent does the same before show.
        factory = resultMapper;
        setProperty(key, value);
    }

    public final void emitEvent(Object key) {
        factory = resultMapper;
        show(key);
    }

    /** The country of the locale the app's texts are in. */
    public final String getCountry() {
        return host.localeSource.current().country;
    }

    public final void dismiss() {
        finish();
    }

    /**
     * Important actions are logged at info level, all others at debug.
     */
    public final void trackAction(boolean important, String action) {
        if (important) {
            logger.info(action);
        } else {
            logger.debug(action);
        }
    }

    public final void showDialog(String id, String title, String message) {
        // The dialog is handed straight to the host, keyed by id so onDialogResult can tell which
        // dialog answered.
        host.showDialog(id, title, message);
    }

    /**
     * These hooks do nothing by default; subclasses override the ones they need.
     */
    public void onScreenShown() {
    }

    public void onDialogResult(String id, DialogButton button, Listener listener) {
    }
}
