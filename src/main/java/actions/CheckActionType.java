package actions;

/**
 * The kinds of check action. The code names none of them.
 */
public enum CheckActionType {
}
