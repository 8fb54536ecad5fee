package actions;

/**
 * The kinds of input action.
 */
public enum InputActionType {
    
}
