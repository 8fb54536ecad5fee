package actions;

/**
 * The kinds of dialog action.
 */
public enum DialogActionType {
    
}
