/*
 * Opens DriverBackgroundRestrictionsActivity right to left through the navigator, cast to
 * ActivityNavigator.
 */
package navigation;

import java.util.function.Consumer;

import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity;

import app.session4.Transition;

/**
 * Opens a route's screen with the started child's id (the Integer it takes): 3 the background
 * restrictions screen.
 */
public final class NavigatorAction implements Consumer {
    public final Navigator navigator;
    public final int kind;

    public NavigatorAction(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    /**
     * Throws ClassCastException unless navigator is an ActivityNavigator and id an Integer; kind
     * is stored, but this method does not read it.
     */
    @Override
    public final void accept(Object id) {
        ((ActivityNavigator) navigator).open(DriverBackgroundRestrictionsActivity.class, ((Integer) id).intValue(), Transition.RIGHT_TO_LEFT);
    }
}
