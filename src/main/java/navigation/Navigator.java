/*
 * The factory and callback of start are untyped, so NavigatorAction, one such callback, casts the
 * id it receives to Integer; start returns an a_2 tied to the child's end.
 */
package navigation;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Starts a screen's route: the factory makes the route's child, the callback opens its screen with
 * the child's id; the result completes when the child ends. exit leaves the current screen.
 */
public interface Navigator {
    io.reactivex.rxjava3.core.a_2 start(Object screen, Supplier factory, Consumer callback);

    void exit();
}
