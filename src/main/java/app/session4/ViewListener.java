package app.session4;

/**
 * Marks what listens to a view: presenters and the order channel's API.
 */
public interface ViewListener {
}
