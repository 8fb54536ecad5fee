package app.list;

/**
 * The view side of a list screen.
 */
public interface ListContract {
}
