/*
 * A mutable holder of one untyped value; value may be reassigned at any time.
 */
package app.items;

/**
 * A list item holding its value (a route's state).
 */
public class RouteItem {
    public Object value;

    public RouteItem(Object value) {
        this.value = value;
    }
}
