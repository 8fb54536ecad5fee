package actions;

/**
 * The kinds of navigation action.
 */
public enum NavigationActionType {
    
}
