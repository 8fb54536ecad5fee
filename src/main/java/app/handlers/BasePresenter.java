/*
 * Base of screen presenters that buffer their output for a view model that may attach and detach.
 * setProperty keeps the latest action per key and sends it when a view model is attached. One-time
 * actions go through send and wait in pending while none is attached. attach replays the
 * properties first and the pending actions second, each in order. onStart and onStop toggle
 * started and renew subscriptions, and reload restarts a started presenter. finish runs once: it
 * stops the presenter, disposes disposables, closes the screen through the context and emits the
 * presenter on resultSubject.
 */
package app.handlers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BiFunction;

import action.Action;

import actions.DialogAction;
import app.core.PresenterContext;
import app.session4.ListType;
import app.session4.SessionEvent;
import app.session4.Transition;

import client.Client;

import core.ScreenResult;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import ui.ScreenContext;

import viewmodel.BaseViewModel;

/**
 * Base of the screen presenters. A presenter is built in its screen's context, which gives it the
 * session controller and closes its screen. It shows its state as properties: each
 * setProperty(key, value) becomes an action made by factory (the screen's type and payload pair)
 * and goes to the screen's view model through onAction; the last value of each key is kept and
 * sent again to a view model attached later, and what else is sent while no view model is attached
 * (the commands of a constructor) is kept and handed to the next one. The view model's actions
 * come back through handleAction. subscriptions live while the screen is started, disposables until it finishes.
 * A presenter is a controller too (its screen's arguments are its client), so it runs child
 * controllers (the region picker of the add-card screen) as a controller does, and so a manager
 * (managers.BaseManager, through BaseController).
 */
public abstract class BasePresenter extends BaseController {
    public final ScreenContext context;
    /**
     * These stay alive across stops, and finish disposes them.
     */
    public final io.reactivex.rxjava3.disposables.b_2 disposables = new io.reactivex.rxjava3.disposables.b_2();
    /**
     * onStop swaps in a new instance after disposing this one. With RxJava, anything added to a
     * disposed CompositeDisposable is disposed at once.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Insertion order means a new view model gets properties in the order their keys were first
     * set. Setting a key again replaces its action but keeps the key's original position.
     */
    public final LinkedHashMap properties = new LinkedHashMap();
    /** The one-time actions sent while no view model was attached, for the next one. */
    public final ArrayList<Action> pending = new ArrayList<>();
    /**
     * Must be set before the first build, since build calls factory.apply with no null check; a
     * null factory throws NullPointerException.
     */
    public BiFunction factory;
    public BaseViewModel viewModel;
    public boolean started;
    public final Messenger messenger = new Messenger(this);

    public BasePresenter(ScreenContext context) {
        // A context becomes the controller's client only if it is also a Client; otherwise client
        // is null.
        super(context instanceof Client ? (Client) context : null);
        this.context = context;
        // Default transition, which a subclass or caller may overwrite.
        transition = Transition.RIGHT_TO_LEFT;
    }

    public Object session() {
        // The context must be a PresenterContext, or the cast throws ClassCastException.
        return ((PresenterContext) context).session();
    }

    public boolean isAttached() {
        return viewModel != null;
    }

    public final void attach(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        // Kept properties are replayed before any one-time action, so the view model starts from
        // the current state.
        for (Object action : properties.values()) {
            viewModel.onAction((Action) action);
        }
        // The list is copied and cleared before delivery. If delivery causes a detach followed by
        // a send, that action lands in the emptied list for the next view model rather than in the
        // list being iterated.
        ArrayList<Action> kept = new ArrayList<>(pending);
        pending.clear();
        for (Action action : kept) {
            viewModel.onAction(action);
        }
    }

    public final void detach() {
        // Properties are kept and nothing is stopped; later sends queue in pending until the next
        // attach.
        viewModel = null;
    }

    public final void setProperty(Object key, Object value) {
        // The property is stored even while no view model is attached, and it replaces the earlier
        // action for the same key.
        Action action = build(key, value);
        properties.put(key, action);
        if (viewModel != null) {
            viewModel.onAction(action);
        }
    }

    /**
     * Sends a one-time property (a notification): not kept as a property for a later view model,
     * only held for the next one while none is attached.
     */
    public final void show(Object key) {
        send(build(key, null));
    }

    /**
     * Sends a one-time property with its value.
     */
    public final void sendCommand(Object key, Object value) {
        send(build(key, value));
    }

    public final void sendCommand(Object key) {
        show(key);
    }

    /**
     * Sends an event that is not a keyed property; one that is not an action goes as the payload
     * of an action typed by its class.
     */
    public final void dispatchEvent(Object event) {
        // An event that is not an Action is wrapped with its runtime class as the type, so an
        // event of class X arrives as BaseAction(X.class, event). A null event throws
        // NullPointerException at getClass.
        send(event instanceof Action ? (Action) event : new action.BaseAction(event.getClass(), event));
    }

    /**
     * Shows a dialog under its tag: a one-time property holding the dialog's list type, message,
     * title, actions and the action taken when it is cancelled.
     */
    public final void showDialog(String tag, ListType type, String message, String title, List<DialogAction> actions,
                                 DialogAction cancelAction) {
        // The five dialog parts go into one list as the action's value, in the order type,
        // message, title, actions, cancelAction. The receiver reads them by position.
        send(build(tag, Arrays.asList(type, message, title, actions, cancelAction)));
    }

    public final Action build(Object key, Object value) {
        return (Action) factory.apply(key, value);
    }

    public final void send(Action action) {
        // When attached, the action is delivered at once and not kept; when detached, it is queued
        // for the next attach.
        if (viewModel != null) {
            viewModel.onAction(action);
        } else {
            pending.add(action);
        }
    }

    public Transition getTransition() {
        return transition;
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
    }

    public void onStop() {
        started = false;
        // Everything subscribed while started is disposed, then a fresh composite replaces it so
        // the next onStart can add again.
        subscriptions.dispose();
        subscriptions = new CompositeDisposable();
    }

    /**
     * Loads the screen again: a started presenter is stopped and started, so what it subscribes to
     * on start is subscribed anew.
     */
    public final void reload() {
        // A presenter that is not started is left alone, so reload never starts a stopped screen.
        if (started) {
            onStop();
            onStart();
        }
    }

    /**
     * Closes the screen once, with its transition; what the presenter holds ends with it, and its
     * result (the presenter, unless it gave one before) goes to whoever ran it.
     */
    public void finish() {
        // This guard makes finish idempotent: a second call does nothing, so the screen closes
        // once and the presenter is emitted once.
        if (finished) {
            return;
        }
        finished = true;
        // The presenter stops first, so its subscriptions end before its screen is closed.
        if (started) {
            onStop();
        }
        disposables.dispose();
        ((PresenterContext) context).close(this, getTransition());
        // The presenter is emitted after the close, so observers receive it once its screen is
        // gone.
        resultSubject.onNext(this);
    }

    /**
     * The interactor that turns the screen's input into this presenter's actions.
     */
    public mvi.Interactor createInteractor(mvi.InteractorArgs args) {
        return new mvi.Interactor(args);
    }

    public void handleAction(mvi.Action action) {
    }

    /**
     * The input of a page made of this presenter's components (createComponent).
     */
    public void handleEvent(app.components.ComponentEvent event) {
    }

    /**
     * The components that show this presenter's screen in its page; a presenter whose screen is
     * not made of components has none.
     */
    public app.components.ScreenComponent createComponent(app.components.ComponentHost host) {
        return null;
    }

    public void onEvent(SessionEvent event) {
    }

    public void onResult(ScreenResult result) {
    }
}
