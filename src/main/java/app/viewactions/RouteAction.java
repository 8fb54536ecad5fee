/*
 * Holds the single action kind, SHOW_ROUTE, for screens that display a route.
 */
package app.viewactions;

/**
 * What a screen that shows a route sets: the route's points to show.
 */
public enum RouteAction {
    SHOW_ROUTE
}
