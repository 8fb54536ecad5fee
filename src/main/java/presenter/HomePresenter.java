package presenter;

import java.util.function.BiConsumer;

/**
 * Presents the home screen: tells its view of onboarding and subscriptions.
 */
public class HomePresenter {
    public BiConsumer<Enum, Object> view;

    public void emit(Enum action, Object value) {
        if (view != null) {
            view.accept(action, value);
        }
    }
}
