/*
 * A map from key to its last built action serves as a replay store, so a view model attached at
 * any time first receives every kept value, in the order its key was first sent. sendValue builds,
 * keeps and forwards an action, while sendEvent builds and forwards only. send drops the action
 * when no view model is attached. Subscriptions are renewed on every stop, and close runs only
 * once.
 */
package app.presentation;

import java.util.LinkedHashMap;
import java.util.function.BiFunction;

import action.Action;

import app.events.EventMapper;
import app.events.EventSource;
import app.events.ScreenEvent;
import app.log.BaseLogger;
import app.screens.ScreenArgs;
import app.transition.TransitionDirection;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import viewmodel.BaseViewModel;

/**
 * Base of the profile presenters built from ScreenArgs. Each sendValue(key, value) or
 * sendEvent(key) is made into an action by config and goes to the attached view model; the last
 * value of each key is sent again to a view model attached later. The screen's events come in
 * through onEvent; subscriptions live while the screen is started. It is a child controller
 * (app.handlers.BaseController) that a route starts and whose screen finds it by its id; closed,
 * its result ends.
 */
public abstract class PresenterBase extends app.handlers.BaseController {
    public final ScreenArgs screen;
    public final BaseLogger logger = BaseLogger.forClass(getClass());
    public final LinkedHashMap values = new LinkedHashMap();
    public CompositeDisposable subscriptions = new CompositeDisposable();
    public BiFunction config;
    public BaseViewModel viewModel;
    public boolean closed;

    public PresenterBase(ScreenArgs screen) {
        // Only a ScreenArgs that is also a client.Client is passed to the base; otherwise the base
        // gets null.
        super(screen instanceof client.Client ? (client.Client) screen : null);
        this.screen = screen;
    }

    public final Object getAppComponent() {
        return screen.session();
    }

    public abstract EventMapper createEventMapper(EventSource source);

    public TransitionDirection getTransition() {
        return TransitionDirection.RIGHT_TO_LEFT;
    }

    public void onEvent(ScreenEvent event) {
    }

    public final void attach(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        // A key sent again keeps its first place and only its action is replaced; for example,
        // sending a, then b, then a again replays a's newest action first, then b.
        for (Object action : values.values()) {
            viewModel.onAction((Action) action);
        }
    }

    public final void sendValue(Object key, Object value) {
        // config must be set before the first send, or this throws a NullPointerException.
        Action action = (Action) config.apply(key, value);
        values.put(key, action);
        send(action);
    }

    /**
     * Sends a one-time event that is not kept for a later view model.
     */
    public final void sendEvent(Object key) {
        send((Action) config.apply(key, null));
    }

    public final void send(Action action) {
        if (viewModel != null) {
            viewModel.onAction(action);
        }
    }

    public void onStarted() {
    }

    public void onStopped() {
        // A disposed CompositeDisposable also disposes anything added to it later, so a fresh one
        // is made for the next start.
        subscriptions.dispose();
        subscriptions = new CompositeDisposable();
    }

    public final void close() {
        // The flag makes repeat calls do nothing, so the screen is closed and the result completed
        // only once.
        if (!closed) {
            closed = true;
            subscriptions.dispose();
            // The screen is closed with this presenter's transition before the result completes.
            screen.close(this, getTransition());
            resultSubject.onComplete();
        }
    }
}
