package main;

/**
 * The kinds of order screen action.
 */
public enum OrderAction {
    
}
