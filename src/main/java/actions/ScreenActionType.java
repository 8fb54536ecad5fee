package actions;

/**
 * The kinds of screen action. The code names none of them.
 */
public enum ScreenActionType {
}
