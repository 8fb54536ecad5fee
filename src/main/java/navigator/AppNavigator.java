/*
 * Adds a no-argument open, for the support screen, to the app's Navigation.
 */
package navigator;

import nav.Navigation;

/**
 * The app's navigation, which also opens the support screen.
 */
public interface AppNavigator extends Navigation {
    void open();
}
