package presenter;

import java.util.Optional;

import action.Action;
import app.screen.ScreenView;
import app.state.Reducer;
import events.ScreenHost;
import io.reactivex.rxjava3.core.Observable;
import locale.LocalizedStrings;
import ui.ScreenContext;

/**
 * A presenter of a screen made in a host: its view model (made by createState on first use, so
 * after the subclass is built), the widget events it binds into actions (createBindings), and the
 * actions it shows on the view (handleAction); the host's texts and icons. Its view models are
 * built in it (a ScreenContext).
 */
public abstract class BaseScreenPresenter implements Reducer, ScreenView, ScreenContext {
    public final ScreenHost screen;
    private Object view;

    public BaseScreenPresenter(ScreenHost screen) {
        this.screen = screen;
    }

    public final Object getView() {
        if (view == null) {
            view = createState();
        }
        return view;
    }

    /** The view model, when it has been made. */
    public final Optional<Object> optionalView() {
        return Optional.ofNullable(view);
    }

    public final LocalizedStrings getLocalized() {
        return screen.getLocalized();
    }

    public final Object getIconProvider() {
        return screen.getIconProvider();
    }

    public abstract Observable<?> createBindings();

    public abstract Object createState();

    public abstract void handleAction(Action action);
}
