package actions;

/**
 * The kinds of list action. The code names none of them.
 */
public enum ListActionType {
}
