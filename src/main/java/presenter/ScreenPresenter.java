package presenter;

import actions.Listener;
import actions.Subscription;
import app.core.Action;
import app.session4.Transition;
import processing.Processors;

/**
 * A screen's presenter in its host: it takes the view's actions (onAction), sends events back,
 * holds the host's processors and the request handlers that end with it, and tells how its
 * screen comes in (getTransition) and why it was left (markExit).
 */
public abstract class ScreenPresenter extends EventPresenter {
    public final events.ScreenHost host;
    public ViewStateFactory viewStateFactory;
    /** The processors of the host's component, handed over when the presenter is made. */
    public Processors processors;
    public final java.util.ArrayList<Object> listeners = new java.util.ArrayList<>();
    public final Handlers handlers = new Handlers();
    public boolean exitByUser;
    public String exitReason;

    /** How the host shows the screen (its window's soft input mode); null for the host's own. */
    public app.handlers.PresenterOptions options;

    public ScreenPresenter(ui.ScreenContext context) {
        super(context);
        this.host = (events.ScreenHost) context;
        processors = getComponent().processors;
    }

    /** The host calls it once the screen is shown. */
    public void onShown() {
    }

    /** The transition the host animates the screen with when it comes or goes (request). */
    public app.action.TransitionHandle createTransition(app.action.TransitionRequest request) {
        return buildTransition(this::getTransition);
    }

    /** A transition read when the host animates, so a direction set until then counts. */
    public final app.action.TransitionHandle buildTransition(java.util.function.Supplier transition) {
        return new app.action.TransitionHandle(transition);
    }

    /** The session controller the screen runs with, whose requests it sends. */
    public final app.session4.AbstractSessionController api() {
        return (app.session4.AbstractSessionController) session();
    }

    public abstract Subscription addListener(Listener listener);

    public abstract void onAction(Action action);

    /** The view's action, made by the presenter's view state factory when it has one. */
    @Override
    public Object createEvent(Enum type, Object payload) {
        return viewStateFactory != null ? viewStateFactory.apply(type, payload) : super.createEvent(type, payload);
    }

    public Transition getTransition() {
        return Transition.RIGHT_TO_LEFT;
    }

    public threedsecure.ThreeDsPresenterBase getComponent() {
        return (threedsecure.ThreeDsPresenterBase) host.getComponent();
    }

    /** Keeps why the screen is left, for the host's exit log. */
    public final void markExit(boolean byUser, String reason) {
        exitByUser = byUser;
        exitReason = reason;
    }

    /** Hands the events to a listener (a Consumer) until the returned subscription is cancelled. */
    public final Subscription observe(Object listener) {
        listeners.add(listener);
        io.reactivex.rxjava3.disposables.c_2 subscription = events.subscribe((io.reactivex.rxjava3.functions.Consumer) listener);
        return new Subscription(() -> {
            listeners.remove(listener);
            subscription.dispose();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handlers.clear();
        listeners.clear();
    }

    /** The request handlers started with this presenter. */
    public static final class Handlers extends java.util.ArrayList<Object> {
        public final void register(Object handler) {
            add(handler);
        }
    }
}
