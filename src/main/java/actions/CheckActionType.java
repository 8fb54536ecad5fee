package actions;

/**
 * The kinds of check action.
 */
public enum CheckActionType {
    
}
