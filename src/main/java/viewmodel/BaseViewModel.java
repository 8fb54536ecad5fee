/*
 * Subclasses supply the screen state and a stream of jobs. Each attach starts a fresh subscription
 * whose results go to host.onResult, and detach disposes it. The calls must therefore alternate,
 * starting with attach.
 */
package viewmodel;

import action.Action;
import action.ViewModelHost;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.c_2;

import locale.LocalizedStrings;

import screen.BaseScreenState;

import ui.ScreenContext;
import ui.ScreenState;

/**
 * A screen's view model: it keeps the screen state, takes actions through onAction, and while a
 * view is attached hands its jobs' results to the host.
 */
public abstract class BaseViewModel implements ScreenContext {
    public final ViewModelHost host;
    public final ScreenState state;
    public c_2 jobs;

    public BaseViewModel(ViewModelHost host) {
        this.host = host;
        // createState runs inside this constructor, before any subclass fields are initialised, so
        // an override must not rely on its own class's fields.
        this.state = createState();
    }

    public final LocalizedStrings strings() {
        return host.strings();
    }

    public final void attach(Object view) {
        ((BaseScreenState) state).attach(view);
        // The state receives the view before the jobs are subscribed, so any result handled during
        // subscription already has the view in place.
        jobs = createJobs().subscribe(host::onResult);
    }

    /**
     * Valid only after attach, because jobs stays null until the first subscription.
     */
    public final void detach() {
        jobs.dispose();
        ((BaseScreenState) state).detach();
    }

    public abstract Observable createJobs();

    public abstract ScreenState createState();

    public abstract void onAction(Action action);
}
