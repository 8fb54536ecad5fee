package action;

/**
 * An input that a view model takes through onAction.
 */
public interface Action {
}
