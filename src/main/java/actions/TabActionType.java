package actions;

/**
 * The kinds of tab action.
 */
public enum TabActionType {
    
}
