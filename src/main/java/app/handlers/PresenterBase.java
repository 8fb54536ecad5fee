/*
 * Base of message presenters. Besides subscriptions it keeps a second set, composite, which is
 * also disposed and renewed on every stop. The transition is derived from getAnimationDirection by
 * matching enum names.
 */
package app.handlers;

import app.core.Action;
import app.session4.ScrollDirection;
import app.session4.Transition;
import app.state.Reducer;
import app.state.StringHelper;

import handlers.ControllerBase;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import ui.ScreenContext;

/**
 * Base of the message presenters: they read the session controller through controller(), make
 * their screen's Reducer in createReducer, take the screen's actions in handleAction and keep what
 * they subscribe to while started in composite, which is disposed when the screen stops.
 */
public abstract class PresenterBase extends ControllerBase {
    public CompositeDisposable composite = new CompositeDisposable();

    public PresenterBase(ScreenContext context) {
        super(context);
    }

    public final Object controller() {
        return session();
    }

    public ScrollDirection getAnimationDirection() {
        return ScrollDirection.RIGHT_TO_LEFT;
    }

    @Override
    public final Transition getTransition() {
        // The mapping goes by name, so ScrollDirection.RIGHT_TO_LEFT becomes
        // Transition.RIGHT_TO_LEFT. A direction with no Transition of the same name throws
        // IllegalArgumentException.
        return Transition.valueOf(getAnimationDirection().name());
    }

    public abstract Reducer createReducer(StringHelper helper);

    public void handleAction(Action action) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // The base stop runs first; this composite is then disposed and replaced so the next start
        // can add to it.
        composite.dispose();
        composite = new CompositeDisposable();
    }
}
