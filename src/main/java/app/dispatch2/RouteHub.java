package app.dispatch2;

/**
 * The session's order streams (ObservableBundle), as the route controller takes them.
 */
public interface RouteHub {
}
