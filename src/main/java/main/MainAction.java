package main;

/**
 * The kinds of main screen action.
 */
public enum MainAction {
    
}
