package presenter;

import java.util.function.BiConsumer;

/**
 * Presents the profile editor: tells its view what to do.
 */
public class EditPresenter {
    public BiConsumer<Enum, Object> view;

    public void emit(Enum action, Object value) {
        if (view != null) {
            view.accept(action, value);
        }
    }
}
