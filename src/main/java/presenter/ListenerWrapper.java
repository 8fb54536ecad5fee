package presenter;

import actions.Listener;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The app's merged consumers of a presenter's events, chosen by kind: 10 hands the phone screen's
 * (or its code page's) event to its listener.
 */
public final class ListenerWrapper implements Consumer {
    public final ScreenPresenter presenter;
    public final int kind;
    public final Listener listener;

    public ListenerWrapper(ScreenPresenter presenter, int kind, Listener listener) {
        this.presenter = presenter;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object event) {
        listener.onEvent(event);
    }
}
