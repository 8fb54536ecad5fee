package actions;

/**
 * The kinds of list action.
 */
public enum ListActionType {
    
}
