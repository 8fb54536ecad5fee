/*
 * Base of presenters that live in a ScreenHost. Texts, icons and the component are read from the
 * host, and one money formatter is kept for the presenter's lifetime. The view is made lazily on
 * the first getView, so a subclass's fields are initialized before its createView runs. Subclasses
 * supply the view, the stream of view events and how actions are shown, and onBind is an optional
 * hook.
 */
package app.handlers;

import action.Action;
import app.events.EventMapper;
import events.ScreenHost;
import format.MoneyFormatter;
import io.reactivex.rxjava3.core.Observable;
import locale.LocalizedStrings;
import ui.ScreenContext;

/**
 * A presenter of several screens made in a host: its view (made by createView on first use, so after
 * the subclass is built), the view's events as a stream of actions (createEventStream), the actions
 * it shows (handleAction) and what it does once bound (onBind); the host's texts, icons and
 * component, and money as text. Its view models are built in it (a ScreenContext).
 */
public abstract class BaseHandler implements EventMapper, ScreenContext, app.processor.Processor {
    public final ScreenHost host;
    public final MoneyFormatter moneyFormatter = new MoneyFormatter();
    /**
     * Holds the result of createView; it stays null until getView is first called.
     */
    private Object view;
    /** The UI (activity) the screen is shown in while one is attached, else null. */
    public Object ui;

    public BaseHandler(ScreenHost host) {
        this.host = host;
    }

    public final Object getView() {
        // If createView returns null, it is called again on the next getView.
        if (view == null) {
            view = createView();
        }
        return view;
    }

    public final LocalizedStrings strings() {
        return host.getLocalized();
    }

    public final Object getIcons() {
        return host.getIconProvider();
    }

    public final Object getComponent() {
        return host.getComponent();
    }

    public final Object getUi() {
        return ui;
    }

    public final java.util.Optional<Object> optionalUi() {
        // Lets a caller act only while a UI is attached, without its own null check.
        return java.util.Optional.ofNullable(ui);
    }

    public final MoneyFormatter moneyFormatter() {
        return moneyFormatter;
    }

    public abstract Object createView();

    public abstract Observable<?> createEventStream();

    public abstract void handleAction(Action action);

    /** Nothing by default; the screens with setup at bind time do it here. */
    public void onBind() {
    }
}
