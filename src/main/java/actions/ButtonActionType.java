package actions;

/**
 * The kinds of button action. The code names none of them.
 */
public enum ButtonActionType {
}
