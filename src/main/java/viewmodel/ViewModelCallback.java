/*
 * Packs several two-argument callbacks into one BiFunction class keyed by id; apply switches on
 * that id.
 */
package viewmodel;

import java.util.function.BiFunction;

import navigation.NavigationAction;
import navigation.NavigationRequest;

/**
 * The view models' merged two-argument functions, chosen by id.
 */
public final class ViewModelCallback implements BiFunction {
    public final int id;

    public ViewModelCallback(int id) {
        this.id = id;
    }

    /**
     * Id 27 (the launcher's jobs) makes a navigation request of an action and the input that
     * raised it.
     */
    @Override
    public final Object apply(Object action, Object input) {
        switch (id) {
            default:
                // Every id reaches this branch. The first argument must therefore be a
                // NavigationAction, or the cast throws ClassCastException; the second argument
                // passes through unchanged.
                return new NavigationRequest((NavigationAction) action, input);
        }
    }
}
