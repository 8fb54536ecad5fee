package actions;

/**
 * The kinds of navigation action. The code names none of them.
 */
public enum NavigationActionType {
}
