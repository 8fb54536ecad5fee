/*
 * Lifecycle glue for host presenters: the host's start and stop become the attach and detach
 * hooks, and every state change or event is routed through the current stateComparator.
 */
package app.dispatch;

import java.util.function.BiFunction;

import app.handlers.BasePresenter;
import app.handlers.ScreenHandler;
import app.host.PresenterHost;
import app.log.BaseLogger;
import app.screen.ActionEvent;
import app.screen.ScreenView;
import app.screen.ViewContext;

/**
 * Base of the presenters built in a PresenterHost: its view is made by createView, the view's
 * actions come in through onAction, and its state goes out by setState (each key and value made
 * into an action by stateComparator). The view is attached while the screen is started.
 */
public abstract class PresenterBase extends BasePresenter implements ScreenHandler {
    /**
     * Created per instance from getClass(), so log lines name the concrete subclass.
     */
    public final BaseLogger logger = BaseLogger.forClass(getClass());
    public BiFunction stateComparator;

    public PresenterBase(PresenterHost host) {
        super(host);
    }

    public final Object getComponent() {
        return session();
    }

    public abstract ScreenView createView(ViewContext context);

    public abstract void onAction(ActionEvent event);

    public final void setState(Object key, Object value) {
        // factory is reassigned on every call, so a stateComparator replaced later is used from
        // the next setState or sendEvent on.
        factory = stateComparator;
        setProperty(key, value);
    }

    @Override
    public final void sendEvent(Object key) {
        factory = stateComparator;
        show(key);
    }

    public final void close() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach follows the base start and detach precedes the base stop, so the hooks always run
        // while the base is started.
        onAttach();
    }

    @Override
    public void onStop() {
        onDetach();
        super.onStop();
    }

    public void onAttach() {
    }

    public void onDetach() {
    }
}
