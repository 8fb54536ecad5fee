package main;

/**
 * The kinds of search screen action.
 */
public enum SearchAction {
    
}
