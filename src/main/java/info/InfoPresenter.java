/*
 * Forwards each action and value to a view, if one is set.
 */
package info;

import java.util.function.BiConsumer;

/**
 * Presents the subscription info screen.
 */
public class InfoPresenter {
    public BiConsumer<Enum, Object> view;

    public void emit(Enum action, Object value) {
        // Until a view is set, emitted actions are dropped, not queued.
        if (view != null) {
            view.accept(action, value);
        }
    }
}
