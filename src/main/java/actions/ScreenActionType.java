package actions;

/**
 * The kinds of screen action.
 */
public enum ScreenActionType {
    
}
