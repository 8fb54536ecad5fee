/*
 * Actions a NavigationMessage can carry: exit, or open a URL.
 */
package app.events2;

public enum NavigationAction {
    EXIT,
    OPEN_URL
}
