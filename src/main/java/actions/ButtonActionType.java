package actions;

/**
 * The kinds of button action.
 */
public enum ButtonActionType {
    
}
