package actions;

/**
 * The kinds of input action. The code names none of them.
 */
public enum InputActionType {
}
