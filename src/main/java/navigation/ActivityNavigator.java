/*
 * NavigatorAction casts a Navigator to this type and calls open with the started child's id.
 */
package navigation;

import app.session4.Transition;

/**
 * Opens the screen (activity) of a started controller, by the id its start gave.
 */
public interface ActivityNavigator {

    void open(Class activity, int controllerId, Transition transition);
}
