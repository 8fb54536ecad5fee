package actions;

/**
 * The kinds of tab action. The code names none of them.
 */
public enum TabActionType {
}
